/*
 * Runs the inherited dictionary compression on the text several times in a row, using "|" to
 * separate the codes, and decryption runs decompression the same number of times. A count of zero
 * or less counts as one, and both directions need the same roots.
 */
package criptografia;

import dorvovel.DorvovelLempelziv;

public class CriptografiaLempelziv extends DorvovelLempelziv {
	
	private static final String SEPARADOR = new String("|");

	public CriptografiaLempelziv() {
		super();
	}

	public CriptografiaLempelziv(String raizes) {
		super(raizes);
	}


	public String criptografar(String texto, int qtdVezes) throws Exception {
		return criptografar(texto, qtdVezes, raizes);
	}

	public String descriptografar(String texto, int qtdVezes) throws Exception {
		return descriptografar(texto, qtdVezes, raizes);
	}


	public static String criptografar(String texto, int qtdVezes, String raizes) throws Exception {
		if(qtdVezes <= 0) qtdVezes = 1;
		
		// Each pass compresses the previous pass's output, so from the second pass on the roots
		// must contain the digits and "|", or comprimir throws.
		for(int i = 0; i < qtdVezes; i++) {
			texto = comprimir(texto, SEPARADOR, raizes);
		}
		
		return texto;
	}

	public static String descriptografar(String texto, int qtdVezes, String raizes) throws Exception {
		if(qtdVezes <= 0) qtdVezes = 1;
		
		for(int i = 0; i < qtdVezes; i++) {
			texto = descomprimir(texto, SEPARADOR, raizes);
		}
		
		return texto;
	}

}
