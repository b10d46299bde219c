/*
 * Robolectric tests of the question screen. open starts it with a category extra, then polls the
 * main looper until the background load fills in the question. entries reads the same raw file
 * directly, so each shown question and answer can be checked against its source.
 */
package com.talrerio.trivialquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

	private Question question;
	private TextView pregunta;
	private TextView respuesta;

	// Starts Question as MainActivity does and waits for its loader thread
	private void open(String categoria) throws InterruptedException {
		Intent intent = new Intent().putExtra("categoria", categoria);
		question = Robolectric.buildActivity(Question.class, intent).setup().get();
		pregunta = question.findViewById(R.id.textopregunta);
		respuesta = question.findViewById(R.id.textorespuesta);
		// The loading dialog must already be showing when setup returns.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading...", shadowOf(dialog).getMessage());
		// Waits at most 500 rounds of 10 ms, about five seconds, and idles the main looper each
		// round so results posted from the loader thread get applied.
		for (int i = 0; i < 500 && pregunta.length() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
	}

	// The "question;answer" lines of a raw file
	private Map<String, String> entries(int raw) throws Exception {
		Map<String, String> entries = new HashMap<String, String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(question.getResources().openRawResource(raw)));
		for (String line; (line = reader.readLine()) != null; ) {
			// Only the first two fields count; a line with no ";" would throw here, and a repeated
			// question keeps its last answer.
			String[] parts = line.split(";");
			entries.put(parts[0], parts[1]);
		}
		return entries;
	}

	@Test
	public void loadsTheCategoryAndShowsAQuestion() throws Exception {
		open("1");
		// Category "1" reads informaticainglesexport.
		assertTrue(entries(R.raw.informaticainglesexport).containsKey(pregunta.getText().toString()));
		assertEquals(View.INVISIBLE, respuesta.getVisibility());
		assertEquals(1, ((LinearLayout) question.findViewById(R.id.linearmob)).getChildCount());
	}

	@Test
	public void eachCategoryLoadsItsOwnFile() throws Exception {
		open("9");
		assertTrue(entries(R.raw.personajes).containsKey(pregunta.getText().toString()));
	}

	@Test
	public void nextRevealsTheAnswerThenShowsAnotherQuestion() throws Exception {
		open("4");
		Map<String, String> entries = entries(R.raw.deporteinglesexport);
		String first = pregunta.getText().toString();
		// The first step only reveals the answer to the current question; the second step moves on
		// to another question.
		question.siguiente(null);
		assertEquals(View.VISIBLE, respuesta.getVisibility());
		assertEquals(entries.get(first), respuesta.getText().toString());
		question.siguiente(null);
		assertNotEquals(first, pregunta.getText().toString());
		assertTrue(entries.containsKey(pregunta.getText().toString()));
		assertEquals(View.INVISIBLE, respuesta.getVisibility());
		// Stepping on past the last entry shows every question of the category
		Set<String> shown = new HashSet<String>();
		// Twice as many steps as entries carries the walk past the end of the list at least once.
		for (int i = 0; i < 2 * entries.size(); i++) {
			question.siguiente(null);
			shown.add(pregunta.getText().toString());
		}
		// Every question has been shown, and no text outside the file appears.
		assertEquals(entries.keySet(), shown);
	}
}
