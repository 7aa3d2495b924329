/*
 * Random integer helpers; each call builds a new Random.
 */
package com.zenleren.sdk.utils;

import java.util.Random;

public class RandomUtil
{
	public static int getRandomNumberFromRange(int min, int max)
	{
		Random random = new Random();
		// Both bounds are inclusive. For min 3 and max 5, nextInt(3) + 3 gives 3, 4 or 5.
		return random.nextInt((max - min) + 1) + min;
	}

	public static int getRandomNumber()
	{
		Random random = new Random();
		// The result lies between 0 and 999999998 inclusive.
		return random.nextInt(999999999);
	}
}
