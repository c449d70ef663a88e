/*
 * Checks that both ciphers turn text back into itself. It also checks that a change of key or
 * alphabet changes the output, and that characters outside the cipher's table are rejected.
 */
package criptografia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import dorvovel.DorvovelLempelziv;

public class CriptografiaTest {

	@Test
	public void cifraSimplesIdaEVolta() throws Exception {
		String mensagem = "Ola, Mundo 123! (teste)";
		// The key is given to this instance only, yet the one-argument descriptografar below must
		// still recover the text without being told 42.
		CriptografiaSimples cifra = new CriptografiaSimples(42);
		String cifrada = cifra.criptografar(mensagem);

		assertNotEquals(mensagem, cifrada);
		// The cipher keeps the length, so each input character gives exactly one output character.
		assertEquals(mensagem.length(), cifrada.length());
		assertEquals(mensagem, CriptografiaSimples.descriptografar(cifrada, 42));
		assertEquals(mensagem, CriptografiaSimples.descriptografar(cifrada));
		// A different key gives a different ciphertext, and decrypting with that wrong key does
		// not give the text back.
		assertNotEquals(cifrada, CriptografiaSimples.criptografar(mensagem, 7));
		assertNotEquals(mensagem, CriptografiaSimples.descriptografar(cifrada, 7));
	}

	@Test
	public void caractereForaDaTabelaFalha() {
		// Accented characters and symbols outside the table throw instead of passing through
		// unchanged.
		assertThrows(Exception.class, () -> CriptografiaSimples.criptografar("olá", 5));
		assertThrows(Exception.class, () -> CriptografiaSimples.descriptografar("€", 5));
	}

	@Test
	public void lempelzivTresVezesComAlfabetoPadraoEDado() throws Exception {
		String texto = "Texto de teste, texto de teste; texto!";
		CriptografiaLempelziv padrao = new CriptografiaLempelziv();
		// The same count, 3, must be passed to descriptografar, or the text does not come back.
		String cifrado = padrao.criptografar(texto, 3);
		assertNotEquals(texto, cifrado);
		assertEquals(texto, padrao.descriptografar(cifrado, 3));

		// With its own alphabet the instance round-trips "abracadabra", and its output differs
		// from the static call using RAIZES_CONSTANTE, so the chosen alphabet changes the result.
		CriptografiaLempelziv proprio = new CriptografiaLempelziv("abcdr|0123456789");
		String cifradoProprio = proprio.criptografar("abracadabra", 3);
		assertEquals("abracadabra", proprio.descriptografar(cifradoProprio, 3));
		assertNotEquals(cifradoProprio, CriptografiaLempelziv.criptografar("abracadabra", 3, DorvovelLempelziv.RAIZES_CONSTANTE));
	}
}
