/*
 * Provides one shared modal 800 by 600 dialog with no owner frame and absolute positioning, built
 * hidden and shown by abrir. The close button is routed to fechar, which only hides the dialog, so
 * getInstance keeps returning the same window with its added components intact.
 */
package modelos.janelas;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;

public class Dialog extends JDialog { // Esta é a base das Janela do sistema
	private static final long serialVersionUID = 1L;
	private static final int LARGURA = 800;
	private static final int ALTURA = 600;
	private static Dialog instance = null;
	
	public Dialog() {
		super((Frame)null,"Titulo",true);
		setSize(LARGURA, ALTURA);
		setLayout(null);
		setVisible(false);
		setResizable(false);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setLocationRelativeTo(null);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				fechar();
			}
		});
	}	
	
	public void abrir() {
		setVisible(true);
	}
	
	public void fechar() {
		setVisible(false);
	}
		
	public void addComponente(JComponent componente) {
		getContentPane().add(componente);
		// Z-order 0 puts the newest component above earlier ones wherever they overlap.
		getContentPane().setComponentZOrder(componente, 0);
	}
	
	public static Dialog getInstance() {
		if (instance == null) {
			instance = new Dialog();
		}
		return instance;
	}
}
