/*
 * Wraps a progress bar whose range is fixed when it is built, 0 to 100 by default, with an initial
 * size of 100x20. Every progress setter ends with rePintar, which paints the whole bar at once
 * rather than waiting for a queued repaint.
 */
package swing.componentes.mComponente.progressao;

import javax.swing.JProgressBar;

import swing.componentes.mComponente.MComponente;

public class MProgressao extends JProgressBar implements MComponente {
	private static final long serialVersionUID = 1L;
	/**
	 * Copies of the bar's range, set only in the constructors and used to check values in the
	 * progress methods.
	 */
	private int minimo = 0;
	private int maximo = 100;

	public MProgressao() {
		super(0, 100);
		setTamanho(100, 20);
	}

	public MProgressao(int minimo, int maximo) {
		super(minimo, maximo);
		setTamanho(100, 20);
		this.minimo=minimo;
		this.maximo=maximo;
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

	public void resetProgresso() {
		this.setValue(minimo);
		this.rePintar();
	}

	public void setProgresso(int progresso) {
		// A value below minimo is ignored and the bar keeps its current value.
		if (progresso>=minimo) {
			this.setValue(progresso);
		}
		this.rePintar();
	}

	public int getProgresso() {
		return this.getValue();
	}

	@Override
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
	}

	public void addProgresso(int progresso) {
		int valor = this.getValue()+progresso;
		// Steps are clamped at maximo, for example 95+10 sets 100. A negative step that would fall
		// below minimo leaves the value unchanged.
		if (valor>=maximo) {
			this.setValue(maximo);
		}else if (valor>=minimo) {
			this.setValue(valor);
		}
		this.rePintar();
	}

	public void rePintar() {
		this.paintImmediately(0, 0, this.getWidth(), this.getHeight());
	}
}
