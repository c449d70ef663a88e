/*
 * Shows a colour as the label's opaque background, white by default at 20x20. While enabled,
 * releasing the mouse on it opens a colour chooser titled stringTitulo. A chosen colour goes
 * through setCor, which stores it and sets it as the background. The background change is what
 * EscutaSelecionaCor listeners observe, through the "background" property.
 */
package swing.componentes.mComponente.selecionaCor;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JColorChooser;
import javax.swing.JLabel;

import swing.componentes.mComponente.MComponente;
import swing.eventos.change.EscutaSelecionaCor;

public class MSelecionaCor extends JLabel implements MComponente {

	private static final long serialVersionUID = 1L;
	private Color corSelecionada = new Color(255, 255, 255);
	private String stringTitulo = "Escolha a cor desejada";
	private EscutaLabels escutaLabels = new EscutaLabels();

	public MSelecionaCor() {
		super();
		this.setLayout(null);
		this.setOpaque(true);
		this.setSize(20, 20);
		this.addMouseListener(this.escutaLabels);
		this.setBackground(this.corSelecionada);
	}

	public MSelecionaCor(String titulo) {
		super();
		this.setLayout(null);
		this.setOpaque(true);
		this.setSize(20, 20);
		this.addMouseListener(this.escutaLabels);
		this.setBackground(this.corSelecionada);
		this.stringTitulo= titulo;
	}

	@Override
	public void setTamanho(int largura, int altura) {
		this.setSize(largura, altura);
	}

	@Override
	public void setPosicao(int x, int y) {
		this.setLocation(x, y);
	}

	@Override
	public void setLimites(int x, int y, int largura, int altura) {
		this.setBounds(x, y, largura, altura);
	}

	@Override
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
	}

	public void setCor(Color cor){
		this.corSelecionada=cor;
		this.setBackground(this.corSelecionada);
	}

	public void addEventoListener(EscutaSelecionaCor escutaSelecionaCor){
		// Listeners hear both chooser picks and setCor calls, since both go through setBackground.
		// Swing fires no event when the new background equals the old one.
		this.addPropertyChangeListener("background", escutaSelecionaCor);
	}

	private class EscutaLabels implements MouseListener {
		@Override
		public void mouseReleased(MouseEvent mouseEvent) {
			if (MSelecionaCor.this.isEnabled()) {
				// showDialog blocks until the dialog closes and starts from the stored colour.
				// Cancelling returns null, so the current colour is kept.
				Color novaCor = JColorChooser.showDialog(MSelecionaCor.this, MSelecionaCor.this.stringTitulo, MSelecionaCor.this.corSelecionada);
				if (novaCor!=null) {
					MSelecionaCor.this.setCor(novaCor);
				}
			}
		}
		public void mouseClicked(MouseEvent mouseEvent) {}
		public void mouseEntered(MouseEvent mouseEvent) {}
		public void mouseExited(MouseEvent mouseEvent) {}
		public void mousePressed(MouseEvent mouseEvent) {}
	}

	public Color getCorSelecionada() {
		return this.corSelecionada;
	}

	public void setCorSelecionada(Color corSelecionada) {
		// Unlike setCor, this changes only the stored colour, which is the chooser's starting
		// value. The shown background is left as it is and no listener is notified.
		this.corSelecionada = corSelecionada;
	}
}
