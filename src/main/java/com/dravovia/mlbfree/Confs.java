/*
 * Mutable static settings read by the list adapters and the tests; the Served rule points
 * SERVER_URL at its own server and resets the switches after each test.
 */
package com.dravovia.mlbfree;

/**
 * The edition's switches. This is the free edition: ads on, predictor and calendar off.
 */
public class Confs {
	public static boolean CALENDAR_ENABLED = false;
	public static boolean PREDICTOR_ENABLED = false;
	
	// Address of the data server; the file names (byTeam.json, live.json) follow it.
	public static String SERVER_URL = "https://files.example/mlb/";
}
