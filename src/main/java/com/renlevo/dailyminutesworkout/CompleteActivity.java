/*
 * Inflates only the complete layout; WorkOutTest expects this screen after round twelve, showing a
 * well-done message as the content's first child.
 */
package com.renlevo.dailyminutesworkout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown after the last round of a workout.
 */
public class CompleteActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complete);
	}
}
