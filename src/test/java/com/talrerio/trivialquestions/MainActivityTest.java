/*
 * Robolectric tests of the category screen: building it, picking a category in the gallery,
 * starting Question, coming back from it, and leaving to the info screen. Each test gets a freshly
 * created activity from the field initialisers, brings it to the foreground through show, and then
 * drives the views or activity methods directly.
 */
package com.talrerio.trivialquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Only created here, so each test decides when the rest of the lifecycle runs; the fields
	 * below depend on this order.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
	private final MainActivity activity = controller.get();
	private final Gallery gallery = activity.findViewById(R.id.gallery1);
	private final Button play = activity.findViewById(R.id.Button01);

	/**
	 * Completes the lifecycle up to a visible window; postCreate takes no saved state.
	 */
	private void show() {
		controller.start().postCreate(null).resume().visible();
	}

	/**
	 * No item view is passed; position and id are equal because the adapter's id is the position.
	 */
	private void choose(int position) {
		gallery.performItemClick(null, position, position);
		// Lets the fade-in run to its end
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void startShowsTheCategoriesAndHidesPlay() {
		// Checked before show, so the fade is already attached to the gallery during onCreate.
		assertTrue(gallery.getAnimation() instanceof AlphaAnimation);
		show();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(9, gallery.getAdapter().getCount());
		// Position 8 is the last of the nine images.
		ImageView last = (ImageView) gallery.getAdapter().getView(8, null, gallery);
		assertEquals(R.drawable.personajes, shadowOf(last.getDrawable()).getCreatedFromResId());
		// The banner layout holds exactly one child, the ad view added by the screen.
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linearad)).getChildCount());
		assertEquals(View.INVISIBLE, play.getVisibility());
	}

	@Test
	public void choosingFadesPlayInAndKeepsTheLastChoice() {
		show();
		choose(1);
		assertEquals(View.VISIBLE, play.getVisibility());
		// A second choice replaces the first; position 4 becomes category "5", since the extra is
		// position plus one.
		choose(4);
		play.performClick();
		assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("categoria"));
	}

	@Test
	public void playOpensQuestionWithTheCategory() {
		show();
		choose(0);
		play.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Question.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra("categoria"));
	}

	@Test
	public void backFromQuestionHidesPlayUntilTheNextChoice() {
		show();
		choose(2);
		play.performClick();
		// Stopping the activity and resuming it later mimics leaving for Question and returning
		// with back.
		controller.pause().stop();
		Question question = Robolectric.buildActivity(Question.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		question.volver(null);
		assertTrue(question.isFinishing());
		controller.restart().resume();
		assertEquals(View.INVISIBLE, play.getVisibility());
	}

	private void assertClosedToInfo() {
		assertTrue(activity.isFinishing());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(info.class.getName(), started.getComponent().getClassName());
		info screen = Robolectric.buildActivity(info.class, started).setup().get();
		// The content root's first child is the view inflated from popup.
		ImageView image = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.info, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void exitButtonClosesToInfo() {
		show();
		activity.salir(null);
		assertClosedToInfo();
	}

	@Test
	public void backKeyClosesToInfo() {
		show();
		// Both a down and an up event are sent, as a real key press does.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertClosedToInfo();
	}
}
