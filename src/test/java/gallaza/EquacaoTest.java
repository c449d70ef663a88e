/*
 * Evaluates expressions through Equacao.calcular and checks results, operator grouping, implicit
 * multiplication and rejected input. The helper passes a null parameter map for expressions
 * without variables.
 */
package gallaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;

import org.junit.Test;

public class EquacaoTest {

	private static double calcular(String equacao) throws Exception {
		return Equacao.calcular(equacao, null);
	}

	@Test
	public void calculaNumerosParametrosEFuncoes() throws Exception {
		HashMap<String, Double> parametros = new HashMap<String, Double>();
		parametros.put("x", 3.0);
		parametros.put("y", 1.0);
		// With x=3 and y=1: 3*2+1 = 7.
		assertEquals(7, Equacao.calcular("x * 2 + y", parametros), 0);
		assertEquals(14, calcular("2+3*4"), 0);
		assertEquals(20, calcular("(2+3)*4"), 0);
		assertEquals(8, calcular("2^3"), 0);
		// log is base 10 here, since log(100) = 2; the tolerance absorbs floating-point error.
		assertEquals(2, calcular("log(100)"), 1e-12);
		assertEquals(5, calcular("sqrt(16)+1"), 0);
		assertEquals(2, calcular("-3+5"), 0);
	}

	@Test
	public void multiplicacaoImplicita() throws Exception {
		// A number right before a parenthesis multiplies it, even a number of several digits (12*7
		// = 84), and the same holds for a parenthesis followed by a number.
		assertEquals(14, calcular("2(3+4)"), 0);
		assertEquals(84, calcular("12(3+4)"), 0);
		assertEquals(9, calcular("(1+2)3"), 0);
		assertEquals(3, calcular("  (1+2)"), 0);
	}

	@Test
	public void agrupamentoDosOperadores() throws Exception {
		// Division groups from the left: (8/2)/2 = 2, whereas 8/(2/2) would give 8.
		assertEquals(2, calcular("8/2/2"), 0);
		assertEquals(4, calcular("6/3*2"), 0);
		assertEquals(2, calcular("(5)-2-1"), 0);
		assertEquals(2, calcular("5-2-1"), 0);
		// Power groups from the right: 2^(3^2) = 2^9 = 512, not (2^3)^2 = 64.
		assertEquals(512, calcular("2^3^2"), 0);
		assertEquals(0.5, calcular("2^-1"), 0);
		assertEquals(4, calcular("2^sqrt(4)"), 0);
		// Unary minus applies after the power: -(2^2) = -4.
		assertEquals(-4, calcular("-2^2"), 0);
		assertEquals(-6, calcular("2*-3"), 0);
	}

	@Test
	public void expressaoInvalidaFalha() {
		assertThrows(Exception.class, () -> calcular("2+"));
		// Two parenthesized groups side by side are an error, even though number-parenthesis is
		// read as multiplication.
		assertThrows(Exception.class, () -> calcular("(2)(3)"));
		assertThrows(Exception.class, () -> calcular(""));
	}
}
