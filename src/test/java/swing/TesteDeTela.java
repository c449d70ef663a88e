package swing;

import org.junit.After;
import org.junit.BeforeClass;

import logs.Logs;

/**
 * Base dos testes de componentes: os ouvintes registram falhas pelo Logs, e as janelas abertas
 * por Tela são fechadas depois de cada teste.
 */
public abstract class TesteDeTela {

	@BeforeClass
	public static void iniciarLogs() {
		Logs.inicializar(null);
	}

	@After
	public void fecharJanelas() {
		Tela.fecharJanelas();
	}
}
