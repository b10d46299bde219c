/*
 * Runs a shuffled flashcard quiz for one category, read from a raw text file with one question and
 * answer per line. onCreate parses the "categoria" extra, and cargar_fichero_texto maps it to a
 * raw resource. A background thread reads the lines into entradas, shuffles them and messages a
 * Handler. The Handler closes the loading dialog and shows the first question. After that, each
 * tap on siguiente alternates between revealing the answer and showing the next question.
 * mostrada_respuesta and posicion are shared between the Handler and siguiente_pregunta.
 */
package com.talrerio.trivialquestions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Question extends Activity {
		
	/**
	 * 0 means a question is on screen and its answer is hidden; 1 means the answer is showing.
	 */
	public int mostrada_respuesta=0;	
	/**
	 * Index in entradas of the entry on screen; the Handler shows index 1 first.
	 */
	public int posicion=1;
	ArrayList listaB = new ArrayList();
	ArrayList listaA = new ArrayList();
	/**
	 * Filled by the loader thread, one raw line per element, and read on the UI thread only after
	 * the Handler message.
	 */
	ArrayList entradas = new ArrayList();
	ArrayList listaTexto= new ArrayList();
	
	private int labelNo = 0;
	private long currTime = 0;
	private long startTime = 0;
	public HashMap<String, String> preguntas = new HashMap<String, String>();
	public int ficherotexto=1;
	private AdView adView;
	
	public String Vibracion;
	public String Sonido;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pregunta);
        String datoRecibido = "";
        
        adView = new AdView(this, AdSize.BANNER, getResources().getString(R.string.admobid));
		LinearLayout layout = findViewById(R.id.linearmob);
		layout.addView(adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		
        Bundle extras = getIntent().getExtras();
        if(extras !=null)             
            datoRecibido = extras.getString("categoria");
        
         // For example, the extra "3" parses to 3, which selects R.raw.cineinglesexport.
         Integer categoria =Integer.parseInt(datoRecibido.toString()); 
         
		cargar_fichero_texto(categoria);		
	}
	
	private void restartTimer() {
	}
	
	private Runnable onTimerRunnable = new Runnable() {
		public void run() {
			      siguiente_pregunta();
		}
	};
	
	
	// Alternates between revealing the answer and showing the next question
	public void siguiente_pregunta() 
	{
		
		// Each entry is "question;answer". posicion starts at 1 and wraps to 0 after the last entry,
		// so index 0 of the shuffled list is shown last.
		final String[] partes = ((String)entradas.get(posicion)).split(";");
		
		if (partes.length>0){
		
		
		String pregun = partes[0];
		String respuesta = partes[1];
		
		
		
		// Revealing also advances posicion, so the else branch on the next call shows the
		// following entry's question. From posicion 1: answer 1 shows, posicion becomes 2, and the
		// next tap shows question 2.
		if(mostrada_respuesta==0){
			
			TextView mitexto= findViewById(R.id.textorespuesta);
			mitexto.setText(respuesta);
			mitexto.setVisibility(View.VISIBLE);
	        mostrada_respuesta=1;
	        posicion=(posicion+1)%entradas.size();
	        			
		} else{
			
        TextView mitexto= findViewById(R.id.textopregunta);
        mitexto.setText(pregun);         
        TextView mitexto2= findViewById(R.id.textorespuesta);
        mitexto2.setVisibility(View.INVISIBLE);
        mostrada_respuesta=0;
			
		}
		
	 }
	}
	
	public void siguiente(View view) {
		
		siguiente_pregunta();
		
	}	
	
	/**
	 * Returns to MainActivity, whose onResume hides the play button again.
	 */
	public void volver(View view) {
		finish();		
	}
			
	
	    
	    public void cargar_fichero_texto(int categoria ){
	    	
	    	   
	    	// A value outside 1 to 9 matches no case and leaves ficherotexto at its current value,
	    	// which is 1 on a fresh activity.
	    	switch(categoria){
	         case 1:
	        	 ficherotexto=R.raw.informaticainglesexport;
	        	 break;
	         case 2:
	        	 ficherotexto=R.raw.musicainglesexport;
	        	 break;
	        	 
	         case 3:
	        	 ficherotexto=R.raw.cineinglesexport;
	        	 break;
	        	 
	         case 4:
	        	 ficherotexto=R.raw.deporteinglesexport;
	        	 break;
	         
	         case 5:
	        	 ficherotexto=R.raw.medicinainglesexport;
	        	 break;
	         
	         case 6:
	        	 ficherotexto=R.raw.historiainglesexport;
	        	 break;
	         case 7:
	        	 ficherotexto=R.raw.biologiainglesexport;
	        	 break;
	         case 8:
	        	 ficherotexto=R.raw.economiaingles;
	        	 break;
	             
	         case 9:
	        	 ficherotexto=R.raw.personajes;
	        	 break;
	    	}
	    	
	    	// The indeterminate dialog covers the screen while loading; only the Handler dismisses
	    	// it.
	    	final ProgressDialog dialog = ProgressDialog.show(this, "", "Loading...", true);
	        // A Handler built with no looper binds to the current thread, which here is the main
	        // thread, so handleMessage can update views.
	        final Handler handler = new Handler(){
	            @Override
	            public void handleMessage(Message msg){
	                dialog.dismiss();
	                
	            	// mostrada_respuesta is still 0, so the first tap reveals this entry's answer.
	            	final String[] partes = ((String)entradas.get(posicion)).split(";");
	        		
	        		
	        		
	        		
	        		String pregun = partes[0];
	        		String respuesta = partes[1];
	        		
	        		
	        		TextView mitexto= findViewById(R.id.textopregunta);
	               	mitexto.setText(pregun);
	               	TextView mitexto2= findViewById(R.id.textorespuesta);
	               	mitexto2.setVisibility(View.INVISIBLE);
	              				
	            }
	        };
	        
	        
	        // Reads the question file in the background, then shows the first question
	        Thread loader = new Thread() {
	            public void run() {	       	           
	       	    	 
	            	 try{	
	                     InputStream inputStream = null;
	                     InputStreamReader inputreader =null;
	                     BufferedReader buffreader=null;
	                     String line;
	                     StringBuilder text = new StringBuilder(); 
	                     
	                     inputStream = getResources().openRawResource(ficherotexto);
	                     inputreader = new InputStreamReader(inputStream);
	                     buffreader = new BufferedReader(inputreader);
	                     
	                     
	                 	 try {
	                                 while (( line = buffreader.readLine()) != null) {
	                                	 text.append(line);
	                                     text.append('\n');
	                                	 // Every line becomes an entry, blank ones included.
	                                	 entradas.add(line);
	                                 }          
	                         }                
	                         catch (IOException e) {}
	                 	 buffreader.close();
	                         
	                 	 // Shuffling finishes before the message is sent, so the Handler sees the
	                 	 // whole shuffled list.
	                 	 Collections.shuffle(entradas);	     
	                 	 
	                    }catch(Exception e)
	                    	{
	                 
	                    	 }
	                 
	                   
	            	           	    
	                // This is sent after the try block, so the dialog is dismissed even when
	                // reading throws.
	                handler.sendEmptyMessage(0);
	            }
	        };
	        loader.start();
	    }
	    
	   
	}
