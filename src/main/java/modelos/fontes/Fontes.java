/*
 * Loads a bundled TrueType font once, when the class initialises, scales it to 18 points and pairs
 * it with a black text colour.
 */
package modelos.fontes;

import java.awt.Color;
import java.awt.Font;
import java.io.InputStream;

import logs.Logs;

public class Fontes {
	/**
	 * Stays null when the resource cannot be read or parsed, because the error is only logged.
	 */
	public static Font FONTE = null;
	public static final Color COR_FONTE = new Color(0,0,0);
	
	static {
		try (InputStream arquivoFonte = Fontes.class.getResource("fonte.ttf").openStream()) {
			Font fonteCarregada = Font.createFont(Font.TRUETYPE_FONT, arquivoFonte);
			FONTE = fonteCarregada.deriveFont(18f);
		}
		catch (Exception e) {
			Logs.addError("Carregando Fontes", e);
		}
	}
}
