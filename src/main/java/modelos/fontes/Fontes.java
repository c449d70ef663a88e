package modelos.fontes;

import java.awt.Color;
import java.awt.Font;

import logs.Logs;

public class Fontes {
	public static Font FONTE = null;
	public static final Color COR_FONTE = new Color(0,0,0);
	
	static {
		// If the font file cannot be read the error is only logged and FONTE stays null.
		try {
			Font fonteCarregada = Font.createFont(Font.TRUETYPE_FONT, Fontes.class.getResource("fonte.ttf").openStream());
			FONTE = fonteCarregada.deriveFont(18f);
		}
		catch (Exception e) {
			Logs.addError("Carregando Fontes", e);
		}
	}
}
