/*
 * Shows an undecorated 800 by 600 loading window holding a progress box labelled at the top, with
 * a range of 0 to 100. abrir makes the window visible and starts a background thread. That thread
 * resets the bar, sets it to 100 with an opening message and then hides the window, and any
 * failure there is logged. defineProgresso pushes a value and message to the box and repaints,
 * while incrementaProgresso only advances an internal counter.
 */
package modelos.janelas;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import logs.Logs;

import swing.componentes.mCaixa.caixaProgressao.MCaixaProgressao;

public class Splash extends JFrame { // Esta é a base da janela de Splash (Carregamento do Sistema)
	private static final long serialVersionUID = 1L;
	private static final int LARGURA = 800;
	private static final int ALTURA = 600;
	private static Splash instance = null;
	
	private double progresso = 0;
	/**
	 * Step added by incrementaProgresso: from 0, ten calls give 10, 20 and so on up to 100.
	 */
	private double passo = 10d;
	private MCaixaProgressao progressao = new MCaixaProgressao("Carregando",SwingConstants.TOP,0,100,0);
	
	private CarregaSistema carregaSistema = new CarregaSistema();
	
	public Splash() { // Construtor
		setVisible(false);
		setLayout(null);
		setSize(LARGURA, ALTURA);		
		setLocationRelativeTo(null);
		setResizable(false);
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setTitle("Titulo"); // Titulo da Janela
		setUndecorated(true);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent windowEvent) {
				fechar();
			}
			
		});
		
		progressao.setLimites(0, 0, 100, 20, 100, 20, 3);
		progressao.getMLabel().setHorizontalAlignment(SwingConstants.CENTER);
		progressao.setOpaque(false);
		
		addComponente(progressao);
	}
	
	public void abrir() { // Abrir Splash
		setVisible(true);
		// A Thread can be started only once, so a second abrir on the same instance throws
		// IllegalThreadStateException.
		carregaSistema.start();
	}
	
	public void fechar() {
		setVisible(false);
	}
	
	public void abrirSistema() { // Esconde a janela de Splash.
		setVisible(false);
	}
	
	public class CarregaSistema extends Thread { // Carrega o sistema em segundo plano
		@Override
		public void run() {
			progressao.getMComponente().resetProgresso();
			try {
				defineProgresso(100,"Abrindo Sistema...");
				abrirSistema();
			}
			catch (Exception e) {
				Logs.addError("Carregando Sistema (Splash)",e);
			}
		}
	}
	
	public int incrementaProgresso() {
		progresso += passo;
		// The cast truncates toward zero, so a step of 2.5 returns 2 after one call.
		return (int)progresso;
	}
	
	public void defineProgresso(int actualProgresso,String mensagem) {
		progressao.setProgresso(actualProgresso, mensagem);
		repaint();
	}
	
	public void addComponente(JComponent componente) {
		getContentPane().add(componente);
		getContentPane().setComponentZOrder(componente, 0);
	}
	
	public static Splash getInstance() {
		if (instance == null) {
			instance = new Splash();
		}
		return instance;
	}
}
