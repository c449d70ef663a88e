/*
 * Loads a bundled WAV clip at class initialisation and plays clips one caller at a time, logging
 * any failure instead of throwing it.
 */
package modelos.sons;

import java.applet.Applet;
import java.applet.AudioClip;

import logs.Logs;

public class Sounds {
	public static final AudioClip SOM = Applet.newAudioClip(Sounds.class.getResource("som.wav")); 
	
	public static synchronized void playSound(final AudioClip audioClip) {
		try {
    		audioClip.play();	
        }
    	catch (Exception e) {
    		Logs.addError("Executando Som",e);
    	}
	}
}
