/*
 * Tests the text, number, stream and random helpers through their inputs and outputs. Number
 * formats and parsing are checked for both the Brazilian and US locales to show that the locale
 * decides the separators.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.swing.JLabel;

import org.junit.Test;

public class TextoENumerosTest {

	private static final Locale PT_BR = new Locale("pt", "BR");

	@Test
	public void textos() throws Exception {
		String iso = StringUtil.toISO88591("olá");
		// UTF-8 encodes á as two bytes, and reading those bytes as ISO-8859-1 gives two
		// characters. toUTF8 undoes this.
		assertEquals("olÃ¡", iso);
		assertEquals("olá", StringUtil.toUTF8(iso));
		assertNull(StringUtil.toISO88591(null));

		Font fonte = new Font(Font.MONOSPACED, Font.PLAIN, 12);
		assertEquals(new JLabel().getFontMetrics(fonte).stringWidth("abcd"), StringUtil.getLargura("abcd", fonte));
		// A monospaced font makes every character equally wide, so four letters measure exactly
		// twice two.
		assertEquals(2 * StringUtil.getLargura("ab", fonte), StringUtil.getLargura("abcd", fonte));
		assertEquals(new JLabel().getFontMetrics(fonte).getHeight(), StringUtil.getAltura(fonte));

		List<String> lista = new ArrayList<String>(Arrays.asList("zebra", "baço", "Abelha", "ábaco"));
		assertSame(lista, StringUtil.ordenaLista(lista));
		// The list is sorted in place. The order ignores accents and case, so ábaco comes before
		// Abelha.
		assertEquals(Arrays.asList("ábaco", "Abelha", "baço", "zebra"), lista);

		assertEquals(2, StringUtil.contaCaractere("a/b/c", '/'));
		assertEquals("Maria clara", StringUtil.setPrimeiraMaiuscula("maria clara"));
		// Accents are removed and the surrounding spaces are trimmed, while the inner spaces and
		// the comma stay.
		assertEquals("Acao e util, Coracao", StringUtil.toSemAcento(" Ação é útil, Coração "));
		// Both ; and , separate words and surrounding spaces are dropped. The empty word between
		// ,, is kept, but a trailing separator adds no empty word.
		assertEquals(Arrays.asList("a", "b", "", "c"), StringUtil.separarPalavras("a; b,,c;"));
		assertEquals(0, StringUtil.separarPalavras(null).size());
	}

	@Test
	public void numeros() throws Exception {
		// Going by the outputs, the four numbers are the minimum and maximum integer digits and
		// then the minimum and maximum fraction digits, and true turns grouping on.
		assertEquals("1.234,57", DoubleUtil.toString(1234.567, 1, 10, 2, 2, true, PT_BR));
		assertEquals("1,234.57", DoubleUtil.toString(1234.567, 1, 10, 2, 2, true, Locale.US));
		assertEquals("007,50", DoubleUtil.toString(7.5, 3, 5, 2, 2, false, PT_BR));
		assertEquals(Double.valueOf(1.5), DoubleUtil.toODouble("1,5", PT_BR));
		// In the US locale the comma is a grouping separator, so "1,5" is read as 15.
		assertEquals(Double.valueOf(15), DoubleUtil.toODouble("1,5", Locale.US));
		assertNull(DoubleUtil.toODouble("x", PT_BR));
		assertEquals(2.5, DoubleUtil.toDouble("2.5", Locale.US), 0);
		assertEquals(0, DoubleUtil.toDouble("x", Locale.US), 0);
		assertEquals(Double.valueOf(2.35), DoubleUtil.round(2.3456, 2));
		// A negative number of places rounds to the left of the point: -2 rounds 1234 to the
		// nearest hundred.
		assertEquals(Double.valueOf(1200), DoubleUtil.round(1234, -2));

		assertEquals(Integer.valueOf(12), IntegerUtil.toOInteger("12"));
		assertNull(IntegerUtil.toOInteger("1x"));
		assertEquals(0, IntegerUtil.toInteger("x"));
		assertEquals("", IntegerUtil.toString((Integer) null));
		assertEquals("-3", IntegerUtil.toString(-3));
		// 9000000000 is above the int range, so this checks that parsing goes through long.
		assertEquals(Long.valueOf(9000000000L), LongUtil.toOLong("9000000000"));
		assertNull(LongUtil.toOLong("x"));
		assertEquals(0, LongUtil.toLong("x"));
		assertEquals("", LongUtil.toString((Long) null));
	}

	@Test
	public void fluxoDeBytesViraTextoDeUmByteCada() throws Exception {
		byte[] bytes = "olá, ação".getBytes(StandardCharsets.ISO_8859_1);
		// Each byte becomes one character, so ISO-8859-1 bytes read back as the original text.
		assertEquals("olá, ação", StreamUtil.inputStreamToString(new ByteArrayInputStream(bytes)));
	}

	@Test
	public void sorteioFicaNosLimites() {
		Set<Integer> vistos = new HashSet<Integer>();
		for (int i = 0; i < 2000; i++) {
			int numero = Utilidades.sorteiaNumero(3, 5);
			assertTrue(numero >= 3 && numero <= 5);
			vistos.add(numero);
		}
		// With 2000 draws, each of 3, 4 and 5 must appear, which shows both limits are inclusive.
		assertEquals(3, vistos.size());
	}
}
