/*
 * Checks the text LogsUtil builds for objects and arrays. Fields appear in declaration order after
 * the nested class name, lists use their own toString, and Data uses a day/month/year
 * hour:minute:second format. Null prints as "null".
 */
package logs;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import utils.data.Data;

public class LogsUtilTest {

	static class Endereco {
		private String rua = "Rua A";

		public String toString() {
			return "endereco";
		}
	}

	static class Pessoa {
		private String nome = "Ana";
		private int idade = 30;
		private List<String> itens = Arrays.asList("a", "b");
		private Data nascimento = new Data(25, 12, 1996, 10, 30, 0);
		private Endereco endereco = new Endereco();
		private Object vazio = null;
	}

	@Test
	public void mostraOsCamposDoObjeto() {
		// By default a nested object such as Endereco prints through its toString.
		assertEquals("[LogsUtilTest$Pessoa: nome=Ana, idade=30, itens=[a, b], nascimento=25/12/1996 10:30:00, endereco=endereco, vazio=null]",
				LogsUtil.classeToString(new Pessoa()));
		// With 0 as the second argument, the nested Endereco is expanded into its own fields
		// instead.
		assertEquals("[LogsUtilTest$Pessoa: nome=Ana, idade=30, itens=[a, b], nascimento=25/12/1996 10:30:00, endereco=[LogsUtilTest$Endereco: rua=Rua A], vazio=null]",
				LogsUtil.classeToString(new Pessoa(), 0));
		assertEquals("null", LogsUtil.classeToString(null));
	}

	@Test
	public void mostraOVetor() {
		// Null elements print as "null", an empty array as "[]", and a null array as "null".
		assertEquals("[1, a, null]", LogsUtil.vetorToString(new Object[] { 1, "a", null }));
		assertEquals("[]", LogsUtil.vetorToString(new Object[0]));
		assertEquals("null", LogsUtil.vetorToString(null));
	}
}
