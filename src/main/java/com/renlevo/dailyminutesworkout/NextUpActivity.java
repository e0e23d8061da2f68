/*
 * Shows one exercise's image, title and description, all picked by the same index passed in the
 * launching intent.
 */
package com.renlevo.dailyminutesworkout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.renlevo.dailyminutesworkout.adpter.Description;

/**
 * Opened from a rest in WorkOut: shows the coming exercise, whose index arrives as "counte".
 */
public class NextUpActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nextup);
		// A missing extra gives 0, the first exercise. The index is read from MainActivity's two
		// arrays and Description.text_desc at the same position, so it must be valid for all three
		// or an ArrayIndexOutOfBoundsException follows. For example, tapping REST before round 2
		// in WorkOutTest shows index 1.
		int counte = getIntent().getIntExtra("counte", 0);
		findViewById(R.id.imagepassid)
				.setBackgroundResource(MainActivity.postionimageId[counte]);
		((TextView) findViewById(R.id.title_text)).setText(MainActivity.texttitle[counte]);
		((TextView) findViewById(R.id.title_desc)).setText(Description.text_desc[counte]);
	}
}
