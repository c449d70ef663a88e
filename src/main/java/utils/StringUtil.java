package utils;

import java.awt.Font;
import java.awt.FontMetrics;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;

/**
 * Classe utilitária para String
 */
public class StringUtil {

	/**
	 * Retornar a String em ISO-8859-1
	 * @param texto
	 * @return
	 * @throws Exception
	 */
	public static String toISO88591(String texto) throws Exception {
		// Returns null for null input so callers can pass optional fields straight through.
		if (texto == null) return null;
		// The UTF-8 bytes are read back one byte per char, so non-ASCII text grows: "é" is two
		// bytes here and becomes two chars.
		byte[] p = texto.getBytes("UTF-8");
		texto = new String(p, 0, p.length, "ISO-8859-1");
		return texto;
	}// toISO88591

	/**
	 * Retornar a String em UTF-8
	 * @param texto
	 * @return
	 * @throws Exception
	 */
	public static String toUTF8(String texto) throws Exception {
		// Reverses toISO88591: each char up to U+00FF becomes one byte, and the bytes are decoded
		// as UTF-8, so toUTF8(toISO88591(s)) gives s back.
		if (texto == null) return null;
		// Chars above U+00FF cannot be encoded in ISO-8859-1 and become '?' before decoding.
		byte[] p = texto.getBytes("ISO-8859-1");
		texto = new String(p, 0, p.length, "UTF-8");
		return texto;
	}// toUTF8

	/**
	 * Retornar o tamanho, em pixels, da String.
	 * @param texto
	 * @param fonte
	 * @return
	 */
	public static int getLargura(String texto, Font fonte) {
		// The label is never shown; it only supplies FontMetrics for the given font.
		JLabel label = new JLabel();
		FontMetrics fontMetrics = label.getFontMetrics(fonte);
		return fontMetrics.stringWidth(texto);
	}

	/**
	 * Retornar a altura, em pixels, de uma linha na fonte.
	 * @param fonte
	 * @return
	 */
	public static int getAltura(Font fonte) {
		JLabel label = new JLabel();
		FontMetrics fontMetrics = label.getFontMetrics(fonte);
		return fontMetrics.getHeight();
	}

	/**
	 * Ordena todas as palavras de uma lista da maneira mais "português brasileiro".
	 * @param lista
	 * @return
	 */
	public static List<String> ordenaLista(List<String> lista) {
		// The pt-BR collator sorts accented letters next to their base letter, so "ábaco" comes
		// before "baço" instead of after "z".
		Collator collator = Collator.getInstance(new Locale("pt", "BR"));
		// Sorts the list passed in, so the caller's list is changed and the same instance is
		// returned.
		Collections.sort(lista, collator);
		return lista;
	}// ordenaLista

	/**
	 * Conta o número de vezes que um caractere existe na string
	 * @param texto
	 * @param caractere
	 * @return
	 */
	public static int contaCaractere(String texto, char caractere) {
		int contador = 0;
		// A null texto throws NullPointerException; an empty one returns 0.
		for (int i = 0; i < texto.length(); i++) {
			if (texto.charAt(i) == caractere)
				contador++;
		}
		return contador;
	}// contaCaractere

	/**
	 * Retornar a String com a primeira letra em maiúscula e o resto inalterados.
	 * @param string
	 * @return
	 */
	public static String setPrimeiraMaiuscula(String string) {
		// An empty string throws StringIndexOutOfBoundsException from substring(0, 1); only the
		// first char changes.
		return string.substring(0, 1).toUpperCase().concat(string.substring(1));
	}

	/**
	 * Retorna a string novamente sem nenhum acento.
	 * @param string
	 * @return
	 */
	public static String toSemAcento(String string) {
		// The patterns are single literal letters, so regex replacement acts like plain
		// replacement; letters not listed are kept as they are.
		string = string.replaceAll("á", "a");
		string = string.replaceAll("Á", "A");
		string = string.replaceAll("à", "a");
		string = string.replaceAll("À", "A");
		string = string.replaceAll("â", "a");
		string = string.replaceAll("Â", "A");
		string = string.replaceAll("ä", "a");
		string = string.replaceAll("Ä", "A");
		string = string.replaceAll("ã", "a");
		string = string.replaceAll("Ã", "A");
		string = string.replaceAll("é", "e");
		string = string.replaceAll("É", "E");
		string = string.replaceAll("è", "e");
		string = string.replaceAll("È", "E");
		string = string.replaceAll("ê", "e");
		string = string.replaceAll("Ê", "E");
		string = string.replaceAll("ë", "e");
		string = string.replaceAll("Ë", "E");
		string = string.replaceAll("í", "i");
		string = string.replaceAll("Í", "I");
		string = string.replaceAll("ì", "i");
		string = string.replaceAll("Ì", "I");
		string = string.replaceAll("î", "i");
		string = string.replaceAll("Î", "I");
		string = string.replaceAll("ï", "i");
		string = string.replaceAll("Ï", "I");
		string = string.replaceAll("ó", "o");
		string = string.replaceAll("Ó", "O");
		string = string.replaceAll("ò", "o");
		string = string.replaceAll("Ò", "O");
		string = string.replaceAll("ô", "o");
		string = string.replaceAll("Ô", "O");
		string = string.replaceAll("ö", "o");
		string = string.replaceAll("Ö", "O");
		string = string.replaceAll("õ", "o");
		string = string.replaceAll("Õ", "O");
		string = string.replaceAll("ú", "u");
		string = string.replaceAll("Ú", "U");
		string = string.replaceAll("ù", "u");
		string = string.replaceAll("Ù", "U");
		string = string.replaceAll("û", "u");
		string = string.replaceAll("Û", "U");
		string = string.replaceAll("ü", "u");
		string = string.replaceAll("Ü", "U");
		string = string.replaceAll("ç", "c");
		string = string.replaceAll("Ç", "C");
		string = string.replaceAll("ñ", "n");
		string = string.replaceAll("Ñ", "N");
		string = string.replaceAll("ý", "y");
		string = string.replaceAll("Ý", "Y");
		// The result is also trimmed, so it can be shorter than the input even without accents.
		string = string.trim();
		return string;
	}

	/**
	 * Separa as palavras de uma string que contém elementos separado por ; ou ,
	 * @param string
	 * @return
	 */
	public static List<String> separarPalavras(String string) {
		List<String> lista = new ArrayList<String>();
		StringBuffer sb = new StringBuffer();
		// A null string yields an empty list.
		for (int i = 0; string != null && i < string.length(); i++){
			if (string.charAt(i) == ';' || string.charAt(i) == ','){
				// Each piece is trimmed, and adjacent separators give empty entries: "a; b,,c"
				// gives [a, b, "", c].
				lista.add(sb.toString().trim());
				sb = new StringBuffer();
			}
			else
				sb.append(string.charAt(i));
		}
		// A trailing separator adds no empty entry: "a;" gives [a].
		if (sb.length() > 0){
			lista.add(sb.toString().trim());
		}
		return lista;
	}
}// StringUtil
