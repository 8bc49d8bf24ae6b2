package dorvavel.reffects;

import java.util.Random;

public class RandomLibrary {
	
	
	
	/**
	 * 
	 * @param rand source of the random integer
	 * @param intervalMin lower bound
	 * @param intervalMax upper bound
	 * @return a random value between the two numbers
	 */
	public static int Intervall(Random rand,
									  int intervalMin,
									  int intervalMax) {
		
		// Requires intervalMax > intervalMin, else this is 0 and the next division throws.
		final int newIntervall = (intervalMin - (intervalMax + 1)) / 2;
		final int integerDisc;
		
		// For 0..140 this gives -70, so randomNumber/integerDisc falls in -70..70 and the result
		// in 0..140.
		integerDisc = Integer.MAX_VALUE / newIntervall;
		
		int randomNumber;
		randomNumber = rand.nextInt();
		//generates the random integer between
		//	Integer.MIN_VALUE  - Integer.MAX_VALUE
		
		// The draw spans 0 to intervalMax - intervalMin; it is shifted to start at intervalMin.
		return intervalMin - (randomNumber / integerDisc + newIntervall);
		
	}
	
	
}
