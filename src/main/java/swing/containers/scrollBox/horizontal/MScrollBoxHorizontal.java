/*
 * Lays items left to right in one row, with a horizontal scroll bar shown only when the row is
 * wider than the view.
 */
package swing.containers.scrollBox.horizontal;

import java.awt.Component;
import java.awt.Dimension;

import swing.containers.scrollBox.BaseMScrollBox;

public class MScrollBoxHorizontal extends BaseMScrollBox {

	private static final long serialVersionUID = 1L;

	public MScrollBoxHorizontal() {
		super(VERTICAL_SCROLLBAR_NEVER, HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}

	/**
	 * Moves children without resizing them, so each needs its size set beforehand. Trace with
	 * margemEsquerda 5, espacamento 2 and widths 10 and 20: the items go to x 5 and 17, largura
	 * reaches 39, and the panel gets width 44 and the tallest item's height plus margemSuperior.
	 */
	@Override
	public void ajustar() {
		int largura = 0;
		int altura = 0;
		int posX = 0;
		int posY = 0;

		for (int i = 0; i < painel.getComponentCount(); i++) {
			Component componente = painel.getComponent(i);

			if (componente.getHeight() > altura)
				altura = componente.getHeight();

			largura += componente.getWidth() + espacamento;

			if (i == 0) {
				componente.setLocation(posX + margemEsquerda, posY + margemSuperior);
				posX = margemEsquerda + componente.getWidth() + espacamento;
				largura += margemEsquerda;
			} else {
				componente.setLocation(posX, posY + margemSuperior);
				posX += componente.getWidth() + espacamento;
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
