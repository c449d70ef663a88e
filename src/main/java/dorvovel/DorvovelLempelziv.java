/*
 * LZW compression of text into decimal codes joined by a separator, plus the matching
 * decompression. Both sides start from a dictionary that gives the characters of the root string
 * codes 1 to n, then learn one new string per code in the same order. Compression and
 * decompression therefore need the same roots. Instances only hold a root string and forward it to
 * the static methods.
 */
package dorvovel;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class DorvovelLempelziv {

	/**
	 * Each root's code is its 1-based position in this string: '|' is 1, the backslash is 2 and
	 * 'a' is 3.
	 */
	public static String RAIZES_CONSTANTE = "|\\abcdefghijklmnopqrstuywvxzABCDEFGHIJKLMNOPQRSTUYWVXZçÇáÁéÉÍíóÓúÚâÂêÊôÔãÃõÕ()*&%$#@!+/\n =,:;.<>[]{}?-\"'1234567890";

	protected String raizes = DorvovelLempelziv.RAIZES_CONSTANTE;

	public DorvovelLempelziv() {
	}

	public DorvovelLempelziv(String raizes) {
		// A null or empty argument keeps the default roots.
		if(raizes != null && raizes.length() > 0) {
		  this.raizes = raizes;
		}
	}

	public static String comprimir( String textoNaoComprimido, String separador, String raizes ) throws Exception {
		StringBuilder textoComprimido = new StringBuilder();
		StringBuilder janela = new StringBuilder();
		StringBuilder janelaAux = new StringBuilder();
		
		Map<String, Integer> dicionario = criaDicionarioComp(raizes);
		// Learned strings get codes after the roots: with 3 roots, the first learned string is
		// code 4.
		Integer proxCodigo = dicionario.size() + 1;
		
		String caractere;
		for( int i = 0; i < textoNaoComprimido.length(); i++ ) {
			
			caractere = textoNaoComprimido.substring(i,i+1);
			// Only the roots have codes that descomprimir knows, so any other character is refused
			if( raizes.indexOf(caractere) < 0 ) {
				throw new Exception("Caractere fora das raizes: " + caractere);
			}
			
			janelaAux.setLength(0);
			janelaAux.append(janela);
			janelaAux.append(caractere);
			
			// While window plus character is still a known string, the window grows. Otherwise the
			// window's code is emitted, window plus character is learned, and the window restarts
			// at this character. Example with roots "ab" and text "abab": the output is "1|2|3",
			// and "ab" is learned as 3 and "ba" as 4.
			if( dicionario.get(janelaAux.toString()) != null )
			{
				janela.append(caractere);
			}
			else
			{
				textoComprimido.append(dicionario.get(janela.toString()) + separador);
				
				dicionario.put(janelaAux.toString(), proxCodigo);

				janela.setLength(0);
				janela.append(caractere);
				proxCodigo++;
			}
		}

		// Flushes the last window, with no separator after it.
		textoComprimido.append(dicionario.get(janela.toString()));

		return textoComprimido.toString();
	}


	public static String descomprimir( String textoComprimido, String separador, String raizes ) throws Exception {
		StringBuilder textoDescomprimido = new StringBuilder();
		StringBuilder pw = new StringBuilder();
		StringBuilder cw = new StringBuilder();

		Map<Integer, String> dicionario = criaDicionarioDesc(raizes);
		// StringTokenizer treats each character of separador as a delimiter and skips empty
		// tokens.
		StringTokenizer comprimidoSeparado = new StringTokenizer(textoComprimido, separador);
		
		Integer proxCodigo = dicionario.size() + 1;

		// The first code is output as it is; an empty input has no token, and nextToken throws.
		cw.append(comprimidoSeparado.nextToken());
		textoDescomprimido.append(dicionario.get(Integer.parseInt(cw.toString())));

		while( comprimidoSeparado.hasMoreTokens() ) {
			pw.setLength(0);
			pw.append(cw);
			
			cw.setLength(0);
			cw.append(comprimidoSeparado.nextToken());
			
			// For a known code, its string is output and the previous string plus that string's
			// first character is learned. For a code not yet known, the encoder used the entry in
			// the same step it learned it, so the string is the previous string plus its own first
			// character. Example with roots "a": "1|2" decodes to "a" then "aa", giving "aaa".
			if( dicionario.get(Integer.parseInt(cw.toString())) != null ) {
				textoDescomprimido.append(dicionario.get(Integer.parseInt(cw.toString())));
				dicionario.put(proxCodigo, dicionario.get(Integer.parseInt(pw.toString())) + dicionario.get(Integer.parseInt(cw.toString())).charAt(0));
			} else {
				textoDescomprimido.append(dicionario.get(Integer.parseInt(pw.toString())) + dicionario.get(Integer.parseInt(pw.toString())).charAt(0));
				dicionario.put(proxCodigo, dicionario.get(Integer.parseInt(pw.toString())) + dicionario.get(Integer.parseInt(pw.toString())).charAt(0));
			}
			proxCodigo++;
		}
		return textoDescomprimido.toString();
	}


	public String comprimir( String textoNaoComprimido, String separador ) throws Exception {
		return DorvovelLempelziv.comprimir(textoNaoComprimido, separador, raizes);
	}


	public String descomprimir( String textoComprimido, String separador ) throws Exception {
		return DorvovelLempelziv.descomprimir(textoComprimido, separador, raizes);
	}

	public String getRaizes() {
		return raizes;
	}


	/**
	 * Unlike the constructor, this stores the value as given, including null or empty.
	 */
	public void setRaizes(String raizes) {
		this.raizes = raizes;
	}



	/**
	 * Cria um dicionário padrão.
	 * Dicionário no qual o KEY é o código e o VALUE é o caractere
	 */
	private static Map<Integer, String> criaDicionarioDesc(String raizes) {
		Map<Integer, String> dicionario = new HashMap<Integer, String>();
		char[] raizChar = raizes.toCharArray();
		
		Integer proxNo = 1;
		for(char c : raizChar) {
			StringBuilder key = new StringBuilder();
			key.append(c);
			dicionario.put(proxNo, key.toString());
			proxNo++;
		}
		
		return dicionario;
	}

	
	/**
	 * Cria um dicionário padrão,
	 * <br /> Dicionário no qual o KEY é o string e o VALUE é o código
	 */
	private static Map<String, Integer> criaDicionarioComp(String raizes) {
		Map<String, Integer> dicionario = new HashMap<String, Integer>();
		char[] raizChar = raizes.toCharArray();
		
		Integer proxNo = 1;
		for(char c : raizChar) {
			StringBuilder key = new StringBuilder();
			key.append(c);
			dicionario.put(key.toString(), proxNo);
			proxNo++;
		}
		
		return dicionario;
	}

}
