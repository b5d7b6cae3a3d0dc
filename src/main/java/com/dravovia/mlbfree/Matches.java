package com.dravovia.mlbfree;

import android.app.Activity;

/**
 * A screen of the larger app that the menus open; its content is not part of this code.
 */
public class Matches extends Activity {
}
