/*
 * Stores the step-by-step instruction text for a set of floor exercises in one public static
 * array, so other code can fetch an exercise's text by its position without creating an instance.
 * The class extends Activity but declares no lifecycle methods and no fields other than the array,
 * so nothing here runs; all of its content is constant strings. Each entry is one exercise written
 * as several steps. Nothing in this class pairs an entry with a name or key, so an entry's
 * position in the array is what identifies it.
 */
package com.renlevo.dailyminutesworkout.adpter;

import android.app.Activity;

/**
 * Reading text_desc needs neither an instance nor a running Activity because the field is static;
 * the Activity superclass adds nothing to it, and the class overrides none of its methods.
 */
public class Description extends  Activity {
	/**
	 * Twelve entries, indexed 0 to 11. Within each entry, a step begins with the same marker
	 * character followed by a space or a tab, and two newline characters separate it from the next
	 * step, so a text view shows a blank line between steps; for example, index 6 has two steps.
	 * Java joins each chain of literals into one string at compile time. Indices 3 and 7 hold
	 * nearly the same steps, with 7 adding a starting-position sentence and a trailing blank line.
	 * Inserting an entry shifts every later index, and final fixes only the array reference, not
	 * its elements.
	 */
	public static final String[] text_desc  =  {
		"\ufffd Lie down on the floor and secure your feet. Your legs should be bent at the knees"
		+"\n\n"
		+ "\ufffd Place your hands behind or to the side of your head. You will begin with your back on the"
		+ " ground.\n\n"
		+ "\ufffd Flex your hips and spine to raise your torso toward your knees.\n\n"
		+ "\ufffd At the top of the contraction your torso should be perpendicular to the ground. Reverse the"
		+ " motion, going only \ufffd of the way down.\n\n"
		+ "\ufffd Repeat for the recommended amount of repetitions."
		,
		"\ufffd Lie flat on the floor with your lower back pressed to the ground. For this exercise, you will "
		+ "need to put your hands beside your head. Be careful however to not strain with the neck as you "
		+ "perform it. Now lift your shoulders into the crunch position.\n\n"
		+ "\ufffd Bring knees up to where they are perpendicular to the floor, with your lower legs parallel "
		+ "to the floor. This will be your starting position.\n\n"
		+ "\ufffd Now simultaneously, slowly go through a cycle pedal motion kicking forward with the right "
		+ "leg and bringing in the knee of the left leg. Bring your right elbow close to your left knee by "
		+ "crunching to the side, as you breathe out.\n\n"
		+ "\ufffd\tGo back to the initial position as you breathe in.\n\n"
		+ "\ufffd\tCrunch to the opposite side as you cycle your legs and bring closer your left elbow to your "
		+ "right knee and exhale.\n\n"
		+ "\ufffd\tContinue alternating in this manner until all of the recommended repetitions for each side "
		+ "have been completed.",
		"\ufffd Take Pushup position but with your elbows on the ground and resting on your forearms. "
		+ "Your arms should be bent at a 90 degree angle.\n\n"
		+ "\ufffd Arch you\ufffdre back slightly out rather than keeping your back completely straight."
		+ "\n\n"
		+ "\ufffd Raise your glute toward the ceiling, squeezing your abs tightly to close the distance"
		+ " between your ribcage and hips. The end result will be that you\ufffdll end up in a high bridge position. "
		+ "Exhale as you perform this portion of the movement."
		+ "\n\n"
		+ "\ufffd Lower back down slowly to your starting position as you breathe in. Tip: Don't let your "
		+ "back sag downwards."
		+ "\n\n"
		+ "\ufffd Repeat for the recommended amount of repetitions."
		,
		"\ufffd Lie on your back on the ground. Your legs should be straight and your arms extended behind"
		+ " your head.\n\n"
		+ "\ufffd To perform the movement, tuck the knees toward your chest, rotating your pelvis to lift "
		+ "your glute from the floor. As you do so, flex the spine, bringing your arms back over your head"
		+ " to perform a simultaneous crunch motion.\n\n"
		+ "\ufffd\tAfter a brief pause, return to the starting position."
		,
		"\ufffd Lie on the floor, crossing your right leg across your bent left knee. Clasp your hands behind "
		+ "your head, beginning with your shoulder blades on the ground. This will be your starting position."
		+ "\n\n"
		+ " \ufffd Perform the motion by flexing the spine and rotating your torso to bring the left elbow to "
		+ "the right knee."
		+ "\n\n"
		+ "\ufffd Return to the starting position and repeat the movement for the desired number of "
		+ "repetitions before switching sides."
		,
		"\ufffd Lie flat on the floor (or exercise mat) on your back with your arms extended straight "
		+ "back behind your head and your legs extended also. This will be your starting position.\n\n"
		+ "\ufffd As you exhale, bend at the waist while simultaneously raising your legs and arms to "
		+ "meet in a jackknife position.Tip: The legs should be extended and lifted at approximately a 35-45 "
		+ "degree.\n\n"
		+ "\ufffdAngle from the floor and the arms should be extended and parallel to your legs. "
		+ "The upper torso should be off the floor.\n\n"
		+ "\ufffd While inhaling, lower your arms and legs back to the starting position."
		+ "\n\n"
		+ "\ufffd Repeat for the recommended amount of repetitions."
		,
		"\ufffd Get into a prone position on the floor, supporting your weight on your toes and your "
		+ "forearms. Your arms are bent and directly below the shoulder.\n\n"
		+ "\ufffd Keep your body straight at all times, and hold this position as long as possible. "
		+ "To increase difficulty, an arm or leg can be raised."
		,
		"\ufffd Lie on your back on the ground. Your legs should be straight and your arms extended behind"
		+ " your head. This will be your starting position.\n\n"
		+ "\ufffd To perform the movement, tuck the knees toward your chest, rotating your pelvis to lift "
		+ "your glute from the floor. As you do so, flex the spine, bringing your arms back over your head "
		+ "to perform a simultaneous crunch motion.\n\n"
		+ "\ufffd After a brief pause, return to the starting position."
		+"\n\n",
		"\ufffd Sit up straight on an exercise mat.\n\n"
		+ "\ufffd Touch the soles of your feet together with your feet six to eight inches in front"
		+ " of your hips.\n\n"
		+ "\ufffd Place one hand on the floor beside you and your other hand behind your head."
		+"\n\n"
		+ "\ufffd\tLift your elbow to the ceiling as you incline your torso to the other side. "
		+ "Hold for 10 to 20 seconds, and then switch sides."
		,
		"\ufffd Support your weight on your hands and toes, with your feet together and your body straight. "
		+"Your arms should be bent to 90 degrees. This will be your starting position.\n\n"
		+ "\ufffd Initiate the movement by raising one foot off of the ground. Externally rotate the"
		+ " leg and bring the knee toward your elbow, as far forward as possible.\n\n"
		+ "\ufffd Return this leg to the starting position and repeat on the opposite side.",
		"\ufffd Lie on an exercise mat with your legs extended and your hands either palms facing down next "
		+ "to you or under your glute.\nTip: My preference is with the hands next to me. This will be your "
		+ "starting position.\n\n"
		+ "\ufffd Bend your knees and pull your upper thighs into your midsection as you breathe out. "
		+ "Continue the motion until your knees are around chest level. Contract your abs as you execute "
		+ "this movement and hold for a second at the top.\n\n"
		+ "\ufffd Tip: As you perform the motion, the lower legs (calves) should always remain parallel "
		+ "to the floor.\n\n"
		+ "\ufffd Return to the starting position as you inhale.\n\n"
		+ "\ufffd Repeat for the recommended amount of repetitions"
		,
		"\ufffd Lie on your side and support your body between your forearm and knee to your feet. Hold "
		+ "position for two to four seconds.\n\n"
		+ "\ufffd Repeat on the other side. Build up to at least 60 seconds on each side of your body!"
		
		};
	
}
