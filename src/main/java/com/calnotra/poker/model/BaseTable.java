/*
 * Base class holding the id column name that every table class here extends and uses as its
 * primary key.
 */
package com.calnotra.poker.model;

public class BaseTable {
	
	public static final String COL_ID = "id";
}
