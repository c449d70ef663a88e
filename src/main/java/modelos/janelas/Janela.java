/*
 * Provides one shared, non-resizable 800 by 600 top-level window with absolute positioning, built
 * hidden and shown by abrir. The close button is routed to fechar, which only hides the frame, so
 * getInstance keeps returning the same window with its components.
 */
package modelos.janelas;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class Janela extends JFrame { // Esta é a base das Janela do sistema
	private static final long serialVersionUID = 1L;		
	private static final int LARGURA = 800;
	private static final int ALTURA = 600;
	private static Janela instance = null;
	
	public Janela() {
		setVisible(false);
		setLayout(null);
		setSize(LARGURA, ALTURA);		
		setLocationRelativeTo(null);
		setResizable(false);
		// DO_NOTHING_ON_CLOSE leaves closing to the listener below, so the close button hides the
		// frame and does not dispose it.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setTitle("Titulo");
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent windowEvent) {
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
		getContentPane().setComponentZOrder(componente, 0);
	}
	
	public static Janela getInstance() {
		if (instance == null) {
			instance = new Janela();
		}
		return instance;
	}
}
