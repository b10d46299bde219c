/*
 * Shows a banner ad and a fading gallery of categories, and lets the user start a quiz for the
 * chosen category. A gallery click stores the one-based position in posicion_clickeada and fades
 * in the play button. play passes that value to Question as the "categoria" extra. onResume hides
 * the button again, so a category must be picked each time this screen returns. Leaving, by the
 * exit button or by back, finishes this screen and opens info.
 */
package com.talrerio.trivialquestions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends Activity {	
	
	private AdView adView;
	public String posicion_clickeada; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// The banner ad takes its unit id from the admobid string resource, is placed in the
		// linearad container and then requested.
		adView = new AdView(this, AdSize.BANNER, getResources().getString(R.string.admobid));
		LinearLayout layout = findViewById(R.id.linearad);
		layout.addView(adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		
		Gallery gallery=findViewById(R.id.gallery1);
		
		
		gallery.setAdapter(new ImageAdapter(this)); 
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
		gallery.startAnimation(fadeInAnimation);
		gallery.setOnItemClickListener(new OnItemClickListener(){

	    public void onItemClick(AdapterView parent, View v,int position, long id) {
	        // position is zero-based, so the first gallery item gives "1", matching case 1 of the
	        // switch in Question.cargar_fichero_texto.
	        posicion_clickeada=String.valueOf(position+1);
	        	        
	        
	        final Button boton1=findViewById(R.id.Button01);
			
	        Animation fadeInAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fade);
	        
			// Fade in the play button, then leave it visible
			boton1.startAnimation(fadeInAnimation);
			// The button only becomes visible in onAnimationEnd; until then it keeps the INVISIBLE
			// state set in onResume.
			fadeInAnimation.setAnimationListener(new AnimationListener(){

				public void onAnimationEnd(Animation animation) {
	        	   boton1.setVisibility(View.VISIBLE);
	        	   
	           }
				public void onAnimationRepeat(Animation animation) {
	        	   // Do nothing
	           }
				public void onAnimationStart(Animation animation) {
	        	   // Do nothing
	           }
	       });
			
			
	        Intent i=new Intent(MainActivity.this, Question.class);
	    }
		});	 

	}
	
	/**
	 * The button stays hidden until a gallery click has run, so posicion_clickeada holds a
	 * category whenever this can be pressed.
	 */
	public void play(View view) {
		
		Intent i = new Intent(this, Question.class);
		i.putExtra("categoria",posicion_clickeada); 
		startActivity(i);
		
	}
	
	/**
	 * Finishes before opening info, so this screen is not left on the back stack; onBackPressed
	 * below does the same instead of the default back behaviour.
	 */
	public void salir(View view) {
		Intent i=new Intent(this, info.class);
		finish();
		startActivity(i);
		
	}
	
	public void onBackPressed(){
	    Intent i=new Intent(this, info.class);
		finish();
		startActivity(i);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    final Button boton1=findViewById(R.id.Button01);
	    // The button reappears only after the next gallery click.
	    boton1.setVisibility(View.INVISIBLE);
	}


}
