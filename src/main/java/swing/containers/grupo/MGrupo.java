/*
 * Lays out child components in one row or column inside a panel with no layout manager, and sizes
 * the panel to fit them. Each addComponente wraps a component, together with the gap that follows
 * it, in an MGrupoElemento, adds it to the panel and, while autoSize is on, recomputes every
 * position. Subclasses pick the direction through setAlinhamento and may edit componentes
 * directly; after that they must call definirTamanhoGrupo themselves.
 */
package swing.containers.grupo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MGrupo extends JPanel{

	private static final long serialVersionUID = 1L;

	/**
	 * When false, adds skip the relayout; switching it back on lays everything out once.
	 */
	private boolean autoSize = true;
	private int alinhamento;

	protected List<MGrupoElemento> componentes = new ArrayList<>();

	/**
	 * Leaves alinhamento at 0, which is SwingConstants.HORIZONTAL, so the default is a row.
	 */
	protected MGrupo() {
		setLayout(null);
		setOpaque(false);
	}
	
	public MGrupo(int alinhamento) {
		this.alinhamento = alinhamento;
		setLayout(null);
		setOpaque(false);
	}

	public void addComponente(JComponent componente) {
		MGrupoElemento mGrupoElemento = new MGrupoElemento(componente,0);
		componentes.add(mGrupoElemento);
		addComponente(mGrupoElemento);		
	}
	
	public void addComponente(JComponent componente, int espacamento) {
		MGrupoElemento mGrupoElemento = new MGrupoElemento(componente,espacamento);
		componentes.add(mGrupoElemento);
		addComponente(mGrupoElemento);
	}

	// alinhamento HORIZONTAL lays the components out side by side, anything else stacks them
	public void definirTamanhoGrupo() {
		// Positions come from each component's current size, so a component must be sized before
		// it is added. Example: a row of two 100 by 20 items with gap 10 places them at x 0 and
		// 110, and gives a width of 220, trailing gap included, and a height of 20.
		int posX=0, posY=0, largura=0, altura=0;
		MGrupoElemento mGrupoElemento;
		if(alinhamento==SwingConstants.HORIZONTAL) {
			for(int i=0; i<componentes.size(); i++) {
				mGrupoElemento = componentes.get(i);
				mGrupoElemento.getComponente().setLocation(posX,0);
				posX += mGrupoElemento.getComponente().getWidth() + mGrupoElemento.getEspacamento();
				largura += mGrupoElemento.getComponente().getWidth() + mGrupoElemento.getEspacamento();
				if(mGrupoElemento.getComponente().getHeight() > altura) {
					altura = mGrupoElemento.getComponente().getHeight();
				}
			}
		}else {
			for(int i=0; i<componentes.size(); i++) {
				mGrupoElemento = componentes.get(i);
				mGrupoElemento.getComponente().setLocation(0,posY);
				posY += mGrupoElemento.getComponente().getHeight() + mGrupoElemento.getEspacamento();
				altura += mGrupoElemento.getComponente().getHeight() + mGrupoElemento.getEspacamento();
				if(mGrupoElemento.getComponente().getWidth() > largura) {
					largura = mGrupoElemento.getComponente().getWidth();
				}
			}
		}
		setSize(largura, altura);
	}

	protected void setAlinhamento(int alinhamento) {
		this.alinhamento = alinhamento;
	}
	
	private void addComponente(MGrupoElemento mGrupoElemento) {
		add(mGrupoElemento.getComponente());
		if(autoSize) { definirTamanhoGrupo(); }
	}

	public boolean isAutoSize() {
		return autoSize;
	}

	public void setAutoSize(boolean autoSize) {
		this.autoSize = autoSize;
		if(autoSize) { definirTamanhoGrupo(); }
	}
}
