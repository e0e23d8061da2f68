/*
 * Holds one mutable static counter, shared across the process and starting at zero.
 */
package com.renlevo.sevenminuteyoga.util;

public class Constants {
	public static int increment=0;
}
