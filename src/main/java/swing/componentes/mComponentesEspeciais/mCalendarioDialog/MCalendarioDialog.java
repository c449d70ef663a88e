package swing.componentes.mComponentesEspeciais.mCalendarioDialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

import swing.componentes.mComponente.calendario.MCalendario;
import swing.eventos.calendario.EscutaCalendarios;
import swing.eventos.calendario.EventoCalendario;

import utils.data.Data;

/**
 * Modal dialog wrapping one MCalendario, used to pick a date at a given screen position.
 */
public class MCalendarioDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private MCalendario calendario = new MCalendario(); // instancia a entidade calendario
	private EscutaCalendarios escutaCalendarios = new EscutaCalendarios(this);
	
	// construtor
	public MCalendarioDialog(String titulo, JFrame parent) {
		// The true flag makes the dialog modal, so setVisible(true) in abrirCalendario blocks
		// until the dialog is hidden again.
		super(parent, titulo, true);
		
		// With no layout manager, the calendar keeps its own size and must be placed explicitly.
		setLayout(null);
		setVisible(false);
		
		// evento listener para fechar a janela
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				fecharCalendario();
			}
		});
		
		// definne width e height 
		setSize(calendario.getWidth() + 15, calendario.getHeight() + 37); // adiciona 15 na largura e 37 na altura
		calendario.setLocation(0, 0); // define a posicao inicial do calendario na janela
		calendario.addEventoListener(escutaCalendarios);
		getContentPane().add(calendario); // adiciona o objeto calendario ao painel principal
	}
	
	// metodos
	public void setPosicao(int x, int y){
		setLocation(x, y);
	}
	
	public void setHabilitado(boolean valor){
		setEnabled(valor);
		calendario.setHabilitado(valor);
	}
	
	public void selecionarData(Data data){
		calendario.selecionarData(data);
	}

	public Data abrirCalendario(Data data, int x, int y){ 
		setLocation(x, y);
		calendario.selecionarData(data);
		
		// This call blocks because the dialog is modal, so the return below reads the selection
		// only after fecharCalendario has hidden the window.
		setVisible(true); // torna a janela do calendario visivel
		
		return calendario.getDataSelecionada(); // retorna a data selecionada
	}

	public void escutaCalendarios(EventoCalendario eventoCalendario){
		fecharCalendario(); // fecha o calendario dialog
	}
	
	public void fecharCalendario() {
		setVisible(false);
	}
}
