/*
 * Stacks items top to bottom in one column, with a vertical scroll bar shown only when the column
 * is taller than the view.
 */
package swing.containers.scrollBox.vertical;

import java.awt.Component;
import java.awt.Dimension;

import swing.containers.scrollBox.BaseMScrollBox;

public class MScrollBoxVertical extends BaseMScrollBox {

	private static final long serialVersionUID = 1L;

	public MScrollBoxVertical() {
		super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_NEVER);
	}

	/**
	 * Moves children without resizing them, all at x equal to margemEsquerda. Trace with
	 * margemSuperior 4, espacamento 3 and heights 30 and 40: the items go to y 4 and 37, altura
	 * reaches 80, and the panel gets height 84 and the widest item's width plus margemEsquerda.
	 */
	@Override
	public void ajustar() {
		int largura = 0;
		int altura = 0;
		int posX = 0;
		int posY = 0;

		for (int i = 0; i < painel.getComponentCount(); i++) {
			Component componente = painel.getComponent(i);

			if (componente.getWidth() > largura)
				largura = componente.getWidth();

			altura += componente.getHeight() + espacamento;

			if (i == 0) {
				componente.setLocation(posX + margemEsquerda, posY + margemSuperior);
				posY = margemSuperior + componente.getHeight() + espacamento;
				altura += margemSuperior;
			} else {
				componente.setLocation(posX + margemEsquerda, posY);
				posY += componente.getHeight() + espacamento;
			}
		}

		Dimension dimensao = new Dimension(largura + margemEsquerda, altura + margemSuperior);
		painel.setSize(dimensao);
		painel.setPreferredSize(dimensao);
		painel.setMinimumSize(dimensao);
		painel.setMaximumSize(dimensao);
		doLayout();
	}

}
