/*
 * Exercises Registro against the real HKEY_CURRENT_USER hive. It creates a folder, writes a value,
 * overwrites it and reads it back. It then checks that reads fail once the value, and later the
 * folder, is removed.
 */
package registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegistroTest {

	private static final String PASTA = "HKEY_CURRENT_USER\\Software\\RegistroTest";

	@Test
	public void criaGravaLeRemove() throws Exception {
		Registro.criarPasta(PASTA);
		Registro.setDados(PASTA, "nome", "valor 1");
		assertEquals("valor 1", Registro.getDados(PASTA, "nome"));
		Registro.setDados(PASTA, "nome", "valor 2");
		assertEquals("valor 2", Registro.getDados(PASTA, "nome"));

		Registro.removerValor(PASTA, "nome");
		// Reading a removed value must throw, not return null or an empty string.
		assertThrows(Exception.class, () -> Registro.getDados(PASTA, "nome"));

		Registro.removerPasta(PASTA);
		assertThrows(Exception.class, () -> Registro.getDados(PASTA, "nome"));
	}

	@Test
	public void caminhoSemRaizValidaERecusado() {
		// The short root form is refused, and the message must carry the marker "(2)".
		Exception e = assertThrows(Exception.class, () -> Registro.setDados("HKCU\\x", "nome", "valor"));
		assertTrue(e.getMessage().contains("(2)"));
	}
}
