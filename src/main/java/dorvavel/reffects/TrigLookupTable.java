/*
 * Holds a fixed 360-row table of precomputed cosine and sine values, one row per whole degree. Two
 * static getters reduce the angle with % 360 and index straight into the table. The static
 * initializer fills the table once, when the class is first used; because the field is private,
 * only the getters read it after that. Callers get fixed-point results scaled by 100000 and must
 * divide by that factor themselves, keeping their products within int range.
 */
package dorvavel.reffects;

/**
 * Supplies cosine and sine values for whole degrees.
 * 
 * Values are multiplied by the scaling factor 100000 to avoid floating point arithmetic.
 */
public class TrigLookupTable {
	
	
	
	/**
	 * 100000 * cos and 100000 * sin of each angle i in range(0,360).
	 *  Each entry is an array of two ints: the first is the cosine value
	 *  and the second is the sine value.
	 */
	private static final int [][] dDGLookup = new int [360][] ;
	     static {
	    	 // Java runs this initializer once, when the class is initialized, so every row is in
	    	 // place before getCosinus or getSinus can read it. Each row is a new two-element
	    	 // array indexed by degree, with the cosine at position 0 and the sine at position 1.
	    	 // The rows follow the unit-circle symmetries, so changing a value in one quadrant
	    	 // means changing its mirror entries in the other three quadrants as well.
	    	 dDGLookup [0] = new int [] {100000,0 };
	    	 // Each value is the real result times 100000, rounded to the nearest integer: sin 1°
	    	 // is about 0.0174524, which scales to 1745.24 and is stored as 1745, while cos 1° is
	    	 // about 0.9998477, which scales to 99984.77 and is stored as 99985.
	    	 dDGLookup [1] = new int [] {99985,1745};
	    	 dDGLookup [2] = new int [] {99939,3490};
	    	 dDGLookup [3] = new int [] {99863,5234};
	    	 dDGLookup [4] = new int [] {99756,6976};
	    	 dDGLookup [5] = new int [] {99619,8716};
	    	 dDGLookup [6] = new int [] {99452,10453};
	    	 dDGLookup [7] = new int [] {99255,12187};
	    	 dDGLookup [8] = new int [] {99027,13917};
	    	 dDGLookup [9] = new int [] {98769,15643};
	    	 // Rounding can go upward: sin 10° is about 0.1736482, which scales to 17364.82 and is
	    	 // stored as 17365, so a table value may be up to half a unit larger than the exact
	    	 // scaled value.
	    	 dDGLookup [10] = new int [] {98481,17365};
	    	 dDGLookup [11] = new int [] {98163,19081};
	    	 dDGLookup [12] = new int [] {97815,20791};
	    	 dDGLookup [13] = new int [] {97437,22495};
	    	 dDGLookup [14] = new int [] {97030,24192};
	    	 dDGLookup [15] = new int [] {96593,25882};
	    	 dDGLookup [16] = new int [] {96126,27564};
	    	 dDGLookup [17] = new int [] {95630,29237};
	    	 dDGLookup [18] = new int [] {95106,30902};
	    	 dDGLookup [19] = new int [] {94552,32557};
	    	 // cos 20° ≈ 0.9396926 scales to 93969 and sin 20° ≈ 0.3420201 scales to 34202; row 70
	    	 // holds the same two numbers with the columns swapped.
	    	 dDGLookup [20] = new int [] {93969,34202};
	    	 dDGLookup [21] = new int [] {93358,35837};
	    	 dDGLookup [22] = new int [] {92718,37461};
	    	 dDGLookup [23] = new int [] {92050,39073};
	    	 dDGLookup [24] = new int [] {91355,40674};
	    	 dDGLookup [25] = new int [] {90631,42262};
	    	 dDGLookup [26] = new int [] {89879,43837};
	    	 dDGLookup [27] = new int [] {89101,45399};
	    	 dDGLookup [28] = new int [] {88295,46947};
	    	 dDGLookup [29] = new int [] {87462,48481};
	    	 // At 30° the sine is exactly 0.5, so the sine column holds 50000 with no rounding,
	    	 // while cos 30° ≈ 0.8660254 becomes 86603.
	    	 dDGLookup [30] = new int [] {86603,50000};
	    	 dDGLookup [31] = new int [] {85717,51504};
	    	 dDGLookup [32] = new int [] {84805,52992};
	    	 dDGLookup [33] = new int [] {83867,54464};
	    	 dDGLookup [34] = new int [] {82904,55919};
	    	 dDGLookup [35] = new int [] {81915,57358};
	    	 dDGLookup [36] = new int [] {80902,58779};
	    	 dDGLookup [37] = new int [] {79864,60182};
	    	 dDGLookup [38] = new int [] {78801,61566};
	    	 dDGLookup [39] = new int [] {77715,62932};
	    	 // At 40° the columns are 76604 and 64279; their squares add up to about 10^10, as
	    	 // they roughly do in every row.
	    	 dDGLookup [40] = new int [] {76604,64279};
	    	 dDGLookup [41] = new int [] {75471,65606};
	    	 dDGLookup [42] = new int [] {74314,66913};
	    	 dDGLookup [43] = new int [] {73135,68200};
	    	 dDGLookup [44] = new int [] {71934,69466};
	    	 // At 45° both columns hold 70711, rounded up from 70710.68, so cos² + sin² here is
	    	 // 10000091042 rather than exactly 10^10. Any product of two scaled values like this
	    	 // exceeds Integer.MAX_VALUE (2147483647) and needs long arithmetic.
	    	 dDGLookup [45] = new int [] {70711,70711};
	    	 // Rows 46 to 89 mirror rows 44 down to 1 with the two columns swapped, since
	    	 // cos(90°−a) equals sin a: row 46 {69466, 71934} is row 44 {71934, 69466} reversed.
	    	 dDGLookup [46] = new int [] {69466,71934};
	    	 dDGLookup [47] = new int [] {68200,73135};
	    	 dDGLookup [48] = new int [] {66913,74314};
	    	 dDGLookup [49] = new int [] {65606,75471};
	    	 dDGLookup [50] = new int [] {64279,76604};
	    	 dDGLookup [51] = new int [] {62932,77715};
	    	 dDGLookup [52] = new int [] {61566,78801};
	    	 dDGLookup [53] = new int [] {60182,79864};
	    	 dDGLookup [54] = new int [] {58779,80902};
	    	 dDGLookup [55] = new int [] {57358,81915};
	    	 dDGLookup [56] = new int [] {55919,82904};
	    	 dDGLookup [57] = new int [] {54464,83867};
	    	 dDGLookup [58] = new int [] {52992,84805};
	    	 dDGLookup [59] = new int [] {51504,85717};
	    	 // At 60° the cosine is exactly 0.5, so this row is row 30 with its columns swapped.
	    	 dDGLookup [60] = new int [] {50000,86603};
	    	 dDGLookup [61] = new int [] {48481,87462};
	    	 dDGLookup [62] = new int [] {46947,88295};
	    	 dDGLookup [63] = new int [] {45399,89101};
	    	 dDGLookup [64] = new int [] {43837,89879};
	    	 dDGLookup [65] = new int [] {42262,90631};
	    	 dDGLookup [66] = new int [] {40674,91355};
	    	 dDGLookup [67] = new int [] {39073,92050};
	    	 dDGLookup [68] = new int [] {37461,92718};
	    	 dDGLookup [69] = new int [] {35837,93358};
	    	 dDGLookup [70] = new int [] {34202,93969};
	    	 dDGLookup [71] = new int [] {32557,94552};
	    	 dDGLookup [72] = new int [] {30902,95106};
	    	 dDGLookup [73] = new int [] {29237,95630};
	    	 dDGLookup [74] = new int [] {27564,96126};
	    	 dDGLookup [75] = new int [] {25882,96593};
	    	 dDGLookup [76] = new int [] {24192,97030};
	    	 dDGLookup [77] = new int [] {22495,97437};
	    	 dDGLookup [78] = new int [] {20791,97815};
	    	 dDGLookup [79] = new int [] {19081,98163};
	    	 // Near 90° the cosine shrinks quickly while the sine stays close to full scale: at
	    	 // 80° the values are 17365 and 98481, which is row 10 swapped.
	    	 dDGLookup [80] = new int [] {17365,98481};
	    	 dDGLookup [81] = new int [] {15643,98769};
	    	 dDGLookup [82] = new int [] {13917,99027};
	    	 dDGLookup [83] = new int [] {12187,99255};
	    	 dDGLookup [84] = new int [] {10453,99452};
	    	 dDGLookup [85] = new int [] {8716,99619};
	    	 dDGLookup [86] = new int [] {6976,99756};
	    	 dDGLookup [87] = new int [] {5234,99863};
	    	 dDGLookup [88] = new int [] {3490,99939};
	    	 dDGLookup [89] = new int [] {1745,99985};
	    	 // At 90° the cosine is 0 and the sine is the full scale 100000. Each row from 91 to
	    	 // 179 is row 180−i with the cosine negated, because cos(180°−a) is −cos a and
	    	 // sin(180°−a) is sin a: row 91 {−1745, 99985} matches row 89 {1745, 99985}.
	    	 dDGLookup [90] = new int [] {0,100000};
	    	 dDGLookup [91] = new int [] {-1745,99985};
	    	 dDGLookup [92] = new int [] {-3490,99939};
	    	 dDGLookup [93] = new int [] {-5234,99863};
	    	 dDGLookup [94] = new int [] {-6976,99756};
	    	 dDGLookup [95] = new int [] {-8716,99619};
	    	 dDGLookup [96] = new int [] {-10453,99452};
	    	 dDGLookup [97] = new int [] {-12187,99255};
	    	 dDGLookup [98] = new int [] {-13917,99027};
	    	 dDGLookup [99] = new int [] {-15643,98769};
	    	 dDGLookup [100] = new int [] {-17365,98481};
	    	 dDGLookup [101] = new int [] {-19081,98163};
	    	 dDGLookup [102] = new int [] {-20791,97815};
	    	 dDGLookup [103] = new int [] {-22495,97437};
	    	 dDGLookup [104] = new int [] {-24192,97030};
	    	 dDGLookup [105] = new int [] {-25882,96593};
	    	 dDGLookup [106] = new int [] {-27564,96126};
	    	 dDGLookup [107] = new int [] {-29237,95630};
	    	 dDGLookup [108] = new int [] {-30902,95106};
	    	 dDGLookup [109] = new int [] {-32557,94552};
	    	 dDGLookup [110] = new int [] {-34202,93969};
	    	 dDGLookup [111] = new int [] {-35837,93358};
	    	 dDGLookup [112] = new int [] {-37461,92718};
	    	 dDGLookup [113] = new int [] {-39073,92050};
	    	 dDGLookup [114] = new int [] {-40674,91355};
	    	 dDGLookup [115] = new int [] {-42262,90631};
	    	 dDGLookup [116] = new int [] {-43837,89879};
	    	 dDGLookup [117] = new int [] {-45399,89101};
	    	 dDGLookup [118] = new int [] {-46947,88295};
	    	 dDGLookup [119] = new int [] {-48481,87462};
	    	 // At 120° the cosine is exactly −50000, the negative of row 60's cosine, while the
	    	 // sine 86603 is unchanged.
	    	 dDGLookup [120] = new int [] {-50000,86603};
	    	 dDGLookup [121] = new int [] {-51504,85717};
	    	 dDGLookup [122] = new int [] {-52992,84805};
	    	 dDGLookup [123] = new int [] {-54464,83867};
	    	 dDGLookup [124] = new int [] {-55919,82904};
	    	 dDGLookup [125] = new int [] {-57358,81915};
	    	 dDGLookup [126] = new int [] {-58779,80902};
	    	 dDGLookup [127] = new int [] {-60182,79864};
	    	 dDGLookup [128] = new int [] {-61566,78801};
	    	 dDGLookup [129] = new int [] {-62932,77715};
	    	 dDGLookup [130] = new int [] {-64279,76604};
	    	 dDGLookup [131] = new int [] {-65606,75471};
	    	 dDGLookup [132] = new int [] {-66913,74314};
	    	 dDGLookup [133] = new int [] {-68200,73135};
	    	 dDGLookup [134] = new int [] {-69466,71934};
	    	 // At 135° both magnitudes equal 70711, as at 45°, with the cosine negative because
	    	 // the angle lies in the second quadrant.
	    	 dDGLookup [135] = new int [] {-70711,70711};
	    	 dDGLookup [136] = new int [] {-71934,69466};
	    	 dDGLookup [137] = new int [] {-73135,68200};
	    	 dDGLookup [138] = new int [] {-74314,66913};
	    	 dDGLookup [139] = new int [] {-75471,65606};
	    	 dDGLookup [140] = new int [] {-76604,64279};
	    	 dDGLookup [141] = new int [] {-77715,62932};
	    	 dDGLookup [142] = new int [] {-78801,61566};
	    	 dDGLookup [143] = new int [] {-79864,60182};
	    	 dDGLookup [144] = new int [] {-80902,58779};
	    	 dDGLookup [145] = new int [] {-81915,57358};
	    	 dDGLookup [146] = new int [] {-82904,55919};
	    	 dDGLookup [147] = new int [] {-83867,54464};
	    	 dDGLookup [148] = new int [] {-84805,52992};
	    	 dDGLookup [149] = new int [] {-85717,51504};
	    	 // At 150° the sine is back to exactly 50000, as at 30°, and the cosine is row 30's
	    	 // 86603 negated.
	    	 dDGLookup [150] = new int [] {-86603,50000};
	    	 dDGLookup [151] = new int [] {-87462,48481};
	    	 dDGLookup [152] = new int [] {-88295,46947};
	    	 dDGLookup [153] = new int [] {-89101,45399};
	    	 dDGLookup [154] = new int [] {-89879,43837};
	    	 dDGLookup [155] = new int [] {-90631,42262};
	    	 dDGLookup [156] = new int [] {-91355,40674};
	    	 dDGLookup [157] = new int [] {-92050,39073};
	    	 dDGLookup [158] = new int [] {-92718,37461};
	    	 dDGLookup [159] = new int [] {-93358,35837};
	    	 dDGLookup [160] = new int [] {-93969,34202};
	    	 dDGLookup [161] = new int [] {-94552,32557};
	    	 dDGLookup [162] = new int [] {-95106,30902};
	    	 dDGLookup [163] = new int [] {-95630,29237};
	    	 dDGLookup [164] = new int [] {-96126,27564};
	    	 dDGLookup [165] = new int [] {-96593,25882};
	    	 dDGLookup [166] = new int [] {-97030,24192};
	    	 dDGLookup [167] = new int [] {-97437,22495};
	    	 dDGLookup [168] = new int [] {-97815,20791};
	    	 dDGLookup [169] = new int [] {-98163,19081};
	    	 dDGLookup [170] = new int [] {-98481,17365};
	    	 dDGLookup [171] = new int [] {-98769,15643};
	    	 dDGLookup [172] = new int [] {-99027,13917};
	    	 dDGLookup [173] = new int [] {-99255,12187};
	    	 dDGLookup [174] = new int [] {-99452,10453};
	    	 dDGLookup [175] = new int [] {-99619,8716};
	    	 dDGLookup [176] = new int [] {-99756,6976};
	    	 dDGLookup [177] = new int [] {-99863,5234};
	    	 dDGLookup [178] = new int [] {-99939,3490};
	    	 dDGLookup [179] = new int [] {-99985,1745};
	    	 // At 180° the cosine is −100000 and the sine is 0. Rows 181 to 269 are rows 1 to 89
	    	 // with both signs flipped, since adding 180° negates both functions: row 181 {−99985,
	    	 // −1745} is row 1 negated.
	    	 dDGLookup [180] = new int [] {-100000,0};
	    	 dDGLookup [181] = new int [] {-99985,-1745};
	    	 dDGLookup [182] = new int [] {-99939,-3490};
	    	 dDGLookup [183] = new int [] {-99863,-5234};
	    	 dDGLookup [184] = new int [] {-99756,-6976};
	    	 dDGLookup [185] = new int [] {-99619,-8716};
	    	 dDGLookup [186] = new int [] {-99452,-10453};
	    	 dDGLookup [187] = new int [] {-99255,-12187};
	    	 dDGLookup [188] = new int [] {-99027,-13917};
	    	 dDGLookup [189] = new int [] {-98769,-15643};
	    	 dDGLookup [190] = new int [] {-98481,-17365};
	    	 dDGLookup [191] = new int [] {-98163,-19081};
	    	 dDGLookup [192] = new int [] {-97815,-20791};
	    	 dDGLookup [193] = new int [] {-97437,-22495};
	    	 dDGLookup [194] = new int [] {-97030,-24192};
	    	 dDGLookup [195] = new int [] {-96593,-25882};
	    	 dDGLookup [196] = new int [] {-96126,-27564};
	    	 dDGLookup [197] = new int [] {-95630,-29237};
	    	 dDGLookup [198] = new int [] {-95106,-30902};
	    	 dDGLookup [199] = new int [] {-94552,-32557};
	    	 dDGLookup [200] = new int [] {-93969,-34202};
	    	 dDGLookup [201] = new int [] {-93358,-35837};
	    	 dDGLookup [202] = new int [] {-92718,-37461};
	    	 dDGLookup [203] = new int [] {-92050,-39073};
	    	 dDGLookup [204] = new int [] {-91355,-40674};
	    	 dDGLookup [205] = new int [] {-90631,-42262};
	    	 dDGLookup [206] = new int [] {-89879,-43837};
	    	 dDGLookup [207] = new int [] {-89101,-45399};
	    	 dDGLookup [208] = new int [] {-88295,-46947};
	    	 dDGLookup [209] = new int [] {-87462,-48481};
	    	 dDGLookup [210] = new int [] {-86603,-50000};
	    	 dDGLookup [211] = new int [] {-85717,-51504};
	    	 dDGLookup [212] = new int [] {-84805,-52992};
	    	 dDGLookup [213] = new int [] {-83867,-54464};
	    	 dDGLookup [214] = new int [] {-82904,-55919};
	    	 dDGLookup [215] = new int [] {-81915,-57358};
	    	 dDGLookup [216] = new int [] {-80902,-58779};
	    	 dDGLookup [217] = new int [] {-79864,-60182};
	    	 dDGLookup [218] = new int [] {-78801,-61566};
	    	 dDGLookup [219] = new int [] {-77715,-62932};
	    	 dDGLookup [220] = new int [] {-76604,-64279};
	    	 dDGLookup [221] = new int [] {-75471,-65606};
	    	 dDGLookup [222] = new int [] {-74314,-66913};
	    	 dDGLookup [223] = new int [] {-73135,-68200};
	    	 dDGLookup [224] = new int [] {-71934,-69466};
	    	 // At 225° both columns are −70711, so this row is row 45 negated; in the third
	    	 // quadrant every row has a negative cosine and a negative sine.
	    	 dDGLookup [225] = new int [] {-70711,-70711};
	    	 dDGLookup [226] = new int [] {-69466,-71934};
	    	 dDGLookup [227] = new int [] {-68200,-73135};
	    	 dDGLookup [228] = new int [] {-66913,-74314};
	    	 dDGLookup [229] = new int [] {-65606,-75471};
	    	 dDGLookup [230] = new int [] {-64279,-76604};
	    	 dDGLookup [231] = new int [] {-62932,-77715};
	    	 dDGLookup [232] = new int [] {-61566,-78801};
	    	 dDGLookup [233] = new int [] {-60182,-79864};
	    	 dDGLookup [234] = new int [] {-58779,-80902};
	    	 dDGLookup [235] = new int [] {-57358,-81915};
	    	 dDGLookup [236] = new int [] {-55919,-82904};
	    	 dDGLookup [237] = new int [] {-54464,-83867};
	    	 dDGLookup [238] = new int [] {-52992,-84805};
	    	 dDGLookup [239] = new int [] {-51504,-85717};
	    	 // At 240° both halves of row 60 appear negated, −50000 and −86603, as the
	    	 // third-quadrant rule gives.
	    	 dDGLookup [240] = new int [] {-50000,-86603};
	    	 dDGLookup [241] = new int [] {-48481,-87462};
	    	 dDGLookup [242] = new int [] {-46947,-88295};
	    	 dDGLookup [243] = new int [] {-45399,-89101};
	    	 dDGLookup [244] = new int [] {-43837,-89879};
	    	 dDGLookup [245] = new int [] {-42262,-90631};
	    	 dDGLookup [246] = new int [] {-40674,-91355};
	    	 dDGLookup [247] = new int [] {-39073,-92050};
	    	 dDGLookup [248] = new int [] {-37461,-92718};
	    	 dDGLookup [249] = new int [] {-35837,-93358};
	    	 dDGLookup [250] = new int [] {-34202,-93969};
	    	 dDGLookup [251] = new int [] {-32557,-94552};
	    	 dDGLookup [252] = new int [] {-30902,-95106};
	    	 dDGLookup [253] = new int [] {-29237,-95630};
	    	 dDGLookup [254] = new int [] {-27564,-96126};
	    	 dDGLookup [255] = new int [] {-25882,-96593};
	    	 dDGLookup [256] = new int [] {-24192,-97030};
	    	 dDGLookup [257] = new int [] {-22495,-97437};
	    	 dDGLookup [258] = new int [] {-20791,-97815};
	    	 dDGLookup [259] = new int [] {-19081,-98163};
	    	 dDGLookup [260] = new int [] {-17365,-98481};
	    	 dDGLookup [261] = new int [] {-15643,-98769};
	    	 dDGLookup [262] = new int [] {-13917,-99027};
	    	 dDGLookup [263] = new int [] {-12187,-99255};
	    	 dDGLookup [264] = new int [] {-10453,-99452};
	    	 dDGLookup [265] = new int [] {-8716,-99619};
	    	 dDGLookup [266] = new int [] {-6976,-99756};
	    	 dDGLookup [267] = new int [] {-5234,-99863};
	    	 dDGLookup [268] = new int [] {-3490,-99939};
	    	 dDGLookup [269] = new int [] {-1745,-99985};
	    	 // At 270° the cosine is 0 and the sine is −100000. Each row from 271 to 359 is row
	    	 // 360−i with the sine negated, because cos(−a) is cos a and sin(−a) is −sin a: row
	    	 // 271 {1745, −99985} matches row 89 {1745, 99985}.
	    	 dDGLookup [270] = new int [] {0,-100000};
	    	 dDGLookup [271] = new int [] {1745,-99985};
	    	 dDGLookup [272] = new int [] {3490,-99939};
	    	 dDGLookup [273] = new int [] {5234,-99863};
	    	 dDGLookup [274] = new int [] {6976,-99756};
	    	 dDGLookup [275] = new int [] {8716,-99619};
	    	 dDGLookup [276] = new int [] {10453,-99452};
	    	 dDGLookup [277] = new int [] {12187,-99255};
	    	 dDGLookup [278] = new int [] {13917,-99027};
	    	 dDGLookup [279] = new int [] {15643,-98769};
	    	 dDGLookup [280] = new int [] {17365,-98481};
	    	 dDGLookup [281] = new int [] {19081,-98163};
	    	 dDGLookup [282] = new int [] {20791,-97815};
	    	 dDGLookup [283] = new int [] {22495,-97437};
	    	 dDGLookup [284] = new int [] {24192,-97030};
	    	 dDGLookup [285] = new int [] {25882,-96593};
	    	 dDGLookup [286] = new int [] {27564,-96126};
	    	 dDGLookup [287] = new int [] {29237,-95630};
	    	 dDGLookup [288] = new int [] {30902,-95106};
	    	 dDGLookup [289] = new int [] {32557,-94552};
	    	 dDGLookup [290] = new int [] {34202,-93969};
	    	 dDGLookup [291] = new int [] {35837,-93358};
	    	 dDGLookup [292] = new int [] {37461,-92718};
	    	 dDGLookup [293] = new int [] {39073,-92050};
	    	 dDGLookup [294] = new int [] {40674,-91355};
	    	 dDGLookup [295] = new int [] {42262,-90631};
	    	 dDGLookup [296] = new int [] {43837,-89879};
	    	 dDGLookup [297] = new int [] {45399,-89101};
	    	 dDGLookup [298] = new int [] {46947,-88295};
	    	 dDGLookup [299] = new int [] {48481,-87462};
	    	 // At 300° the cosine is back at 50000 and the sine is −86603, which is row 60 with
	    	 // the sine negated.
	    	 dDGLookup [300] = new int [] {50000,-86603};
	    	 dDGLookup [301] = new int [] {51504,-85717};
	    	 dDGLookup [302] = new int [] {52992,-84805};
	    	 dDGLookup [303] = new int [] {54464,-83867};
	    	 dDGLookup [304] = new int [] {55919,-82904};
	    	 dDGLookup [305] = new int [] {57358,-81915};
	    	 dDGLookup [306] = new int [] {58779,-80902};
	    	 dDGLookup [307] = new int [] {60182,-79864};
	    	 dDGLookup [308] = new int [] {61566,-78801};
	    	 dDGLookup [309] = new int [] {62932,-77715};
	    	 dDGLookup [310] = new int [] {64279,-76604};
	    	 dDGLookup [311] = new int [] {65606,-75471};
	    	 dDGLookup [312] = new int [] {66913,-74314};
	    	 dDGLookup [313] = new int [] {68200,-73135};
	    	 dDGLookup [314] = new int [] {69466,-71934};
	    	 // At 315° the cosine is 70711 and the sine is −70711, mirroring row 45 across the x
	    	 // axis.
	    	 dDGLookup [315] = new int [] {70711,-70711};
	    	 dDGLookup [316] = new int [] {71934,-69466};
	    	 dDGLookup [317] = new int [] {73135,-68200};
	    	 dDGLookup [318] = new int [] {74314,-66913};
	    	 dDGLookup [319] = new int [] {75471,-65606};
	    	 dDGLookup [320] = new int [] {76604,-64279};
	    	 dDGLookup [321] = new int [] {77715,-62932};
	    	 dDGLookup [322] = new int [] {78801,-61566};
	    	 dDGLookup [323] = new int [] {79864,-60182};
	    	 dDGLookup [324] = new int [] {80902,-58779};
	    	 dDGLookup [325] = new int [] {81915,-57358};
	    	 dDGLookup [326] = new int [] {82904,-55919};
	    	 dDGLookup [327] = new int [] {83867,-54464};
	    	 dDGLookup [328] = new int [] {84805,-52992};
	    	 dDGLookup [329] = new int [] {85717,-51504};
	    	 // At 330° the sine is exactly −50000, which is row 30 with its sine negated.
	    	 dDGLookup [330] = new int [] {86603,-50000};
	    	 dDGLookup [331] = new int [] {87462,-48481};
	    	 dDGLookup [332] = new int [] {88295,-46947};
	    	 dDGLookup [333] = new int [] {89101,-45399};
	    	 dDGLookup [334] = new int [] {89879,-43837};
	    	 dDGLookup [335] = new int [] {90631,-42262};
	    	 dDGLookup [336] = new int [] {91355,-40674};
	    	 dDGLookup [337] = new int [] {92050,-39073};
	    	 dDGLookup [338] = new int [] {92718,-37461};
	    	 dDGLookup [339] = new int [] {93358,-35837};
	    	 dDGLookup [340] = new int [] {93969,-34202};
	    	 dDGLookup [341] = new int [] {94552,-32557};
	    	 dDGLookup [342] = new int [] {95106,-30902};
	    	 dDGLookup [343] = new int [] {95630,-29237};
	    	 dDGLookup [344] = new int [] {96126,-27564};
	    	 dDGLookup [345] = new int [] {96593,-25882};
	    	 dDGLookup [346] = new int [] {97030,-24192};
	    	 dDGLookup [347] = new int [] {97437,-22495};
	    	 dDGLookup [348] = new int [] {97815,-20791};
	    	 dDGLookup [349] = new int [] {98163,-19081};
	    	 // Close to a full turn the cosine nears 100000 again: row 350 {98481, −17365} is row
	    	 // 10 with the sine negated.
	    	 dDGLookup [350] = new int [] {98481,-17365};
	    	 dDGLookup [351] = new int [] {98769,-15643};
	    	 dDGLookup [352] = new int [] {99027,-13917};
	    	 dDGLookup [353] = new int [] {99255,-12187};
	    	 dDGLookup [354] = new int [] {99452,-10453};
	    	 dDGLookup [355] = new int [] {99619,-8716};
	    	 dDGLookup [356] = new int [] {99756,-6976};
	    	 dDGLookup [357] = new int [] {99863,-5234};
	    	 dDGLookup [358] = new int [] {99939,-3490};
	    	 // This is the last row. There is no row 360, so an angle of exactly 360 reaches row 0
	    	 // only because the getters reduce it with % 360 first.
	    	 dDGLookup [359] = new int [] {99985,-1745};
	    	 
	     }
	     /**
	      * 
	      * @param deg  integer angle where Cosinus value is supplied
	      * @return Cosinus value of parameter.
	      * 
	      * The returned Cosinus value will be scaled by scaling factor 100000
	      */
	    public static int  getCosinus(int deg)  { 
	        // The remainder maps any non-negative angle into 0..359: 370 becomes 10 and returns
	        // 98481, and 720 becomes 0 and returns 100000. Java's % keeps the sign of the
	        // dividend, so a negative angle such as −10 stays −10, and indexing with it throws
	        // ArrayIndexOutOfBoundsException; callers need to pass deg ≥ 0.
	        final int iDeg= deg % 360;
	        // The result is the cosine times 100000, so a caller scaling a radius r must divide
	        // afterwards, as in r * getCosinus(a) / 100000, where integer division truncates
	        // toward zero. That product stays within int only while |r| is at most 21474, since
	        // 21475 * 100000 exceeds 2147483647.
	        return dDGLookup [iDeg] [0];
	    }

	    /**
	     * 
	     * @param deg integer angle where Sinus value is supplied
	     * @return Sinus value of parameter
	     * 
	     * The returned Sinus value will be scaled by scaling factor 100000.
	     */
	    public static int getSinus(int deg) {
	    	// The reduction works as in getCosinus: 400 becomes 40 and returns 64279, and a
	    	// negative angle leaves a negative index that throws ArrayIndexOutOfBoundsException.
	    	final  int iDeg= deg % 360;
	    	// Column 1 holds the sine, so the result is positive for degrees 1 to 179, zero at 0
	    	// and 180, and negative for 181 to 359.
	    	return dDGLookup [iDeg] [1];
	    }

}
