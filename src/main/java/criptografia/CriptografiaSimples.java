/*
 * A substitution cipher over a fixed character table. Each call copies the table, shuffles the
 * copy with a Random seeded by the mixing number, and maps each character by its position between
 * the original and the shuffled list. The same seed gives the same shuffle, so decrypting with the
 * number used to encrypt gives the text back. The default number is a static field shared by every
 * instance, and the constructor overwrites it for all callers of the methods that take no number.
 */
package criptografia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CriptografiaSimples {
	
	// Tabela de elementos
	private static List<Character> ELEMENTOS = new ArrayList<Character>();

	// Número para ser usado para misturar os elementos
	private static long MISTURA = 13;

	// Carga da tabela de caracteres
	static {
		// Position in this list is what the shuffle permutes. Inserting, removing or reordering
		// entries changes the output for every seed and stops earlier ciphertext from decrypting.
		ELEMENTOS.add('A');
		ELEMENTOS.add('B');
		ELEMENTOS.add('C');
		ELEMENTOS.add('D');
		ELEMENTOS.add('E');
		ELEMENTOS.add('F');
		ELEMENTOS.add('G');
		ELEMENTOS.add('H');
		ELEMENTOS.add('I');
		ELEMENTOS.add('J');
		ELEMENTOS.add('K');
		ELEMENTOS.add('L');
		ELEMENTOS.add('M');
		ELEMENTOS.add('N');
		ELEMENTOS.add('O');
		ELEMENTOS.add('P');
		ELEMENTOS.add('Q');
		ELEMENTOS.add('R');
		ELEMENTOS.add('S');
		ELEMENTOS.add('T');
		ELEMENTOS.add('U');
		ELEMENTOS.add('V');
		ELEMENTOS.add('X');
		ELEMENTOS.add('Z');
		ELEMENTOS.add('Y');
		ELEMENTOS.add('W');
		ELEMENTOS.add('Ç');
		ELEMENTOS.add('a');
		ELEMENTOS.add('b');
		ELEMENTOS.add('c');
		ELEMENTOS.add('d');
		ELEMENTOS.add('e');
		ELEMENTOS.add('f');
		ELEMENTOS.add('g');
		ELEMENTOS.add('h');
		ELEMENTOS.add('i');
		ELEMENTOS.add('j');
		ELEMENTOS.add('k');
		ELEMENTOS.add('l');
		ELEMENTOS.add('m');
		ELEMENTOS.add('n');
		ELEMENTOS.add('o');
		ELEMENTOS.add('p');
		ELEMENTOS.add('q');
		ELEMENTOS.add('r');
		ELEMENTOS.add('s');
		ELEMENTOS.add('t');
		ELEMENTOS.add('u');
		ELEMENTOS.add('v');
		ELEMENTOS.add('x');
		ELEMENTOS.add('z');
		ELEMENTOS.add('y');
		ELEMENTOS.add('w');
		ELEMENTOS.add('ç');
		ELEMENTOS.add('0');
		ELEMENTOS.add('1');
		ELEMENTOS.add('2');
		ELEMENTOS.add('3');
		ELEMENTOS.add('4');
		ELEMENTOS.add('5');
		ELEMENTOS.add('6');
		ELEMENTOS.add('7');
		ELEMENTOS.add('8');
		ELEMENTOS.add('9');
		ELEMENTOS.add('"');
		ELEMENTOS.add('\'');
		ELEMENTOS.add('\\');
		ELEMENTOS.add('@');
		ELEMENTOS.add('#');
		ELEMENTOS.add('$');
		ELEMENTOS.add('%');
		ELEMENTOS.add('¨');
		ELEMENTOS.add('&');
		ELEMENTOS.add('*');
		ELEMENTOS.add('(');
		ELEMENTOS.add(')');
		ELEMENTOS.add('>');
		ELEMENTOS.add('<');
		ELEMENTOS.add('}');
		ELEMENTOS.add('{');
		ELEMENTOS.add('[');
		ELEMENTOS.add(']');
		ELEMENTOS.add('-');
		ELEMENTOS.add('_');
		ELEMENTOS.add('+');
		ELEMENTOS.add('=');
		ELEMENTOS.add('|');
		ELEMENTOS.add('/');
		ELEMENTOS.add('?');
		ELEMENTOS.add('!');
		ELEMENTOS.add(':');
		ELEMENTOS.add(';');
		ELEMENTOS.add('.');
		ELEMENTOS.add(',');
		ELEMENTOS.add('^');
		ELEMENTOS.add('~');
		ELEMENTOS.add('´');
		ELEMENTOS.add('`');
		ELEMENTOS.add(' ');
		
	}

	/**
	 * Writes the static MISTURA, so building any instance changes the default seed for all
	 * instances and for the static one-argument descriptografar.
	 */
	public CriptografiaSimples( long mistura ) {
		CriptografiaSimples.MISTURA = mistura;
	}

	public String criptografar( String mensagem ) throws Exception {
		return criptografar( mensagem, MISTURA );
	}

	/**
	 * Returns null for null input. Example: if the seeded shuffle puts 'B' at index 0, then 'A'
	 * (index 0 in ELEMENTOS) encrypts to 'B'.
	 */
	public static String criptografar( String mensagem, long mistura ) throws Exception {
		if( mensagem != null ) {
			StringBuffer res = new StringBuffer();
			// A copy is shuffled so that ELEMENTOS keeps its order. Shuffling the shared table
			// itself would shift the mapping of every later call.
			List<Character> lstElementos = duplicaLista(ELEMENTOS);
			//Embaralhando os elementos
			Collections.shuffle( lstElementos, new Random( mistura ) );
			//Criptografando
			for( int i = 0; i < mensagem.length(); i++ ) {
				int indexOriginal = ELEMENTOS.indexOf( mensagem.charAt( i ) );
				if( indexOriginal > -1 ) {
					res.append( lstElementos.get( indexOriginal ) );
				} else {
					// The first character outside the table aborts the whole message, and no
					// partial result is returned.
					throw new Exception( "Caractere inexistente sendo criptografado: " + mensagem.charAt( i ) );
				}
			}
			return res.toString();
		} else {
			return null;
		}
	}
	
	public static String descriptografar( String mensagem ) throws Exception {
		return descriptografar( mensagem, MISTURA );
	}

	public static String descriptografar( String mensagem, long mistura ) throws Exception {
		if( mensagem != null ) {
			StringBuffer res = new StringBuffer();
			List<Character> lstElementos = duplicaLista(ELEMENTOS);
			//Embaralhando os elementos
			Collections.shuffle( lstElementos, new Random( mistura ) );
			//Descriptografando
			for( int i = 0; i < mensagem.length(); i++ ) {
				// This is the reverse lookup: the cipher character's position in the shuffled list
				// is the index of the plain character in ELEMENTOS.
				int indexOriginal = lstElementos.indexOf( mensagem.charAt( i ) );
				if( indexOriginal > -1 ) {
					res.append( ELEMENTOS.get( indexOriginal ) );
				} else {
					throw new Exception( "Caractere inexistente sendo descriptografado: " + mensagem.charAt( i ) );
				}
			}
			return res.toString();
		} else {
			return null;
		}
	}
	
	/**
	 * Builds a new list element by element, so the shuffle can reorder it without touching the
	 * source.
	 */
	private static List<Character> duplicaLista(List<Character> original) {
		List<Character> copia = new ArrayList<Character>();
		for(Character elemento : original) {
			copia.add(elemento);
		}
		
		return copia;
	}

	public static long getMISTURA() {
		return MISTURA;
	}

}
