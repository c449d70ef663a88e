/*
 * Builds a demo window with the library's components and logs the name field's text when the
 * button is pressed. main sets up logging, then queues abrir on the Swing event thread. abrir
 * places a labeled text field, a combo, an image button, a table and a bar chart at fixed bounds
 * inside the shared Janela, then shows it. caixaNome is created with the object, so abrir lays out
 * the same field that escutaBotoes later reads.
 */
package exemplo;

import java.awt.event.ActionEvent;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import logs.Logs;
import modelos.imagem.Imagens;
import modelos.janelas.Janela;
import swing.componentes.mCaixa.caixaCampoTexto.MCaixaCampoTexto;
import swing.componentes.mComponente.botaoImagem.MBotaoImagem;
import swing.componentes.mComponente.combo.MComboBox;
import swing.componentes.mComponente.tabela.MTabela;
import swing.eventos.action.EscutaBotoes;
import swing.graficos.graficoBarra.GraficoBarra;

/**
 * Exemplo de uso da biblioteca: uma Janela com alguns componentes; o botão registra no log o que
 * o campo contém.
 */
public class Exemplo {

	/**
	 * Kept as a field rather than a local so escutaBotoes can still reach the field after abrir
	 * has returned.
	 */
	private MCaixaCampoTexto caixaNome = new MCaixaCampoTexto("Nome:", SwingConstants.LEFT,
			MCaixaCampoTexto.TIPO_LIVRE, MCaixaCampoTexto.FORMATO_TEXTO_LIVRE, 5);

	public static void main(String[] args) {
		// Logging is set up before any window exists, so Logs.addInfo in escutaBotoes has
		// something to write to.
		Logs.inicializar(null);
		// Every component below is created and added on the event dispatch thread, not on the main
		// thread.
		SwingUtilities.invokeLater(() -> new Exemplo().abrir());
	}

	private void abrir() {
		Janela janela = Janela.getInstance();

		caixaNome.setLimites(20, 20, 60, 22, 200, 22, 5);
		janela.addComponente(caixaNome);

		MComboBox combo = new MComboBox();
		combo.addItem("Primeiro", 1);
		combo.addItem("Segundo", 2);
		combo.setLimites(20, 60, 265, 22);
		janela.addComponente(combo);

		MBotaoImagem botao = new MBotaoImagem(Imagens.NOME_DA_IMAGEM, Imagens.NOME_DA_IMAGEM, Imagens.NOME_DA_IMAGEM);
		botao.setPosicao(300, 15);
		// The listener is given this instance; pressing the button ends in escutaBotoes logging
		// the field.
		botao.addEventoListener(new EscutaBotoes(this));
		janela.addComponente(botao);

		MTabela tabela = new MTabela();
		tabela.addColuna("Produto", String.class);
		tabela.addColuna("Quantidade", Integer.class);
		tabela.addItem(new Object[] { "Caneta", 10 }, 1);
		tabela.addItem(new Object[] { "Papel", 25 }, 2);
		tabela.setLimites(20, 100, 265, 200);
		janela.addComponente(tabela);

		GraficoBarra grafico = new GraficoBarra("Vendas", "Mês", "Total");
		grafico.addItemSerie(10, "2026", "Jan");
		grafico.addItemSerie(14, "2026", "Fev");
		grafico.addItemSerie(8, "2026", "Mar");
		grafico.setLimites(300, 100, 460, 400);
		janela.addComponente(grafico);

		// Shown only after every component has been added, so the window opens fully built.
		janela.abrir();
	}

	public void escutaBotoes(ActionEvent actionEvent) {
		Logs.addInfo("Campo Nome: " + caixaNome.getMComponente().getText());
	}
}
