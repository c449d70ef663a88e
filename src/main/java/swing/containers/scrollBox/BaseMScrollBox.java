/*
 * Shows selectable items in a scroll pane whose view is a null-layout JPanel, with each item
 * paired with a long id in an Elemento list kept in the same order as the panel's children.
 * Adders, removers, sorting and the margin and spacing setters change the panel and then call the
 * subclass's ajustar, which places the children and sizes the panel. Selection lives in each
 * item's own flag, and the selection getters map the selected panel position to the same list
 * position to return content or id.
 */
package swing.containers.scrollBox;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import swing.componentes.Elemento;

public abstract class BaseMScrollBox extends JScrollPane{

	private static final long serialVersionUID = 1L;
	/**
	 * Sort direction codes for setOrdenar; any value other than DECRESCENTE sorts ascending.
	 */
	public static final int CRESCENTE = 123;
	public static final int DECRESCENTE = 321;
	/**
	 * Null layout, so children keep only the positions ajustar gives them.
	 */
	protected JPanel painel = new JPanel();
	protected int espacamento = 0;
	protected int margemEsquerda = 0;
	protected int margemSuperior = 0;
	/**
	 * Parallel to painel's children: index i here describes the child at index i, which the
	 * selection and removal methods rely on.
	 */
	private List<Elemento> listaItens = new ArrayList<Elemento>();
	private EscutaMouse escutaMouse = new EscutaMouse();

	public BaseMScrollBox(int barraRolagemVertical, int barraRolagemHorizontal) {
		super(barraRolagemVertical, barraRolagemHorizontal);
		painel.setLayout(null);
		this.setViewportView(painel);
	}

	public void setLimites(int x, int y, int largura, int altura) {
		this.setBounds(x, y, largura, altura);
	}

	@Override
	public void setOpaque(boolean isOpaque) {
		super.setOpaque(isOpaque);
		// painel is null if this runs from the superclass constructor, because field initializers
		// run only after it returns.
		if (painel != null) {
			painel.setOpaque(isOpaque);
			getViewport( ).setOpaque( false );
		}
	}

	public boolean isContem(MScrollBoxItem componente) {
		for (int i = 0; i < painel.getComponentCount(); i++)
			if (painel.getComponents()[i].equals(componente))
				return true;
		return false;
	}

	public boolean isContem(long id) {
		for (int i = 0; i < listaItens.size(); i++)
			if (listaItens.get(i).getId() == id)
				return true;
		return false;
	}

	public void addComponente(MScrollBoxItem componente, long id) {
		((Component) componente).addMouseListener(escutaMouse);
		listaItens.add(new Elemento(componente, id));
		painel.add((Component) componente);
		((Component) componente).addMouseListener(escutaMouse);
		ajustar();
	}

	/**
	 * Accepts only the index of an existing child, or 0 when the panel is empty; with 3 children,
	 * index 3 (appending) is silently ignored and nothing is added.
	 */
	public void addComponente(MScrollBoxItem componente, long id, int index) {
		if ((index >= 0 && index < painel.getComponentCount()) || (index == 0 && painel.getComponentCount() == 0)) {
			// The Elemento takes the same index as the component, so both lists keep one order.
			listaItens.add(index, new Elemento(componente, id));
			painel.add((Component) componente);
			painel.setComponentZOrder((Component) componente, index);
			((Component) componente).addMouseListener(escutaMouse);
			ajustar();
		}
	}

	/**
	 * Positions and panel size stay as they were until ajustar runs, so a batch of adds can share
	 * one layout pass.
	 */
	public void addComponenteSemAjustar(MScrollBoxItem componente, long id) {
		listaItens.add(new Elemento(componente, id));
		painel.add((Component) componente);
		((Component) componente).addMouseListener(escutaMouse);
	}

	public void addComponenteSemAjustar(MScrollBoxItem componente, long id, int index) {
		if ((index >= 0 && index < painel.getComponentCount()) || (index == 0 && painel.getComponentCount() == 0)) {
			// The Elemento takes the same index as the component, so both lists keep one order.
			listaItens.add(index, new Elemento(componente, id));
			painel.add((Component) componente, index);
			painel.setComponentZOrder((Component) componente, index);
			((Component) componente).addMouseListener(escutaMouse);
		}
	}

	/**
	 * Keeps the caller's list itself as the item list, then rebuilds the panel from it in list
	 * order.
	 */
	public void addItens(List<Elemento> itens) {
		this.listaItens = itens;
		// Same mouse listener as addComponente, so a press selects these items too.
		for (int i = 0; i < itens.size(); i++)
			((Component) itens.get(i).getConteudo()).addMouseListener(escutaMouse);
		reCarregarLista();
	}

	public void clear() {
		listaItens.clear();
		painel.removeAll();
		ajustar();
	}

	public void setEspacamento(int espacamento) {
		this.espacamento = espacamento;
		ajustar();
	}

	public void setMargemEsquerda(int margemEsquerda) {
		this.margemEsquerda = margemEsquerda;
		ajustar();
	}

	public void setMargemSuperior(int margemSuperior) {
		this.margemSuperior = margemSuperior;
		ajustar();
	}

	public abstract void ajustar();

	/**
	 * Casts every child to MScrollBoxItem; returns the first selected position, or -1 when none
	 * is.
	 */
	public int getSelectedIndex() {
		for (int i = 0; i < painel.getComponentCount(); i++)
			if (((MScrollBoxItem) painel.getComponents()[i]).isSelecionado())
				return i;
		return -1;
	}

	/**
	 * The bound check guards positions past the list's end; the list entry at the panel position
	 * is taken as the selected one.
	 */
	public Object getSelectedItem() {
		if ((getSelectedIndex() > -1) && (getSelectedIndex() < listaItens.size()))
			return listaItens.get(getSelectedIndex()).getConteudo();
		else
			return null;
	}

	public Long getSelectedID() {
		if ((getSelectedIndex() > -1) && (getSelectedIndex() < listaItens.size()))
			return listaItens.get(getSelectedIndex()).getId();
		else
			return null;
	}

	/**
	 * Any index outside 0 to count-1, such as -1, clears every selection.
	 */
	public void setSelectedIndex(int index) {
		for (int i = 0; i < painel.getComponentCount(); i++)
			if (i == index)
				((MScrollBoxItem) painel.getComponents()[i]).setSelecionado(true);
			else
				((MScrollBoxItem) painel.getComponents()[i]).setSelecionado(false);
	}

	/**
	 * Matches by equals on the stored content; with duplicates the first wins, and no match leaves
	 * the selection unchanged.
	 */
	public void setSelectedItem(Object objeto) {
		for (int i = 0; i < listaItens.size(); i++)
			if (listaItens.get(i).getConteudo().equals((MScrollBoxItem) objeto)) {
				setSelectedIndex(i);
				return;
			}
	}

	public void setSelectedID(long id) {
		for (int i = 0; i < listaItens.size(); i++)
			if (listaItens.get(i).getId() == id) {
				setSelectedIndex(i);
				return;
			}
	}

	/**
	 * Removes the list entry first; an out-of-range index throws there, is caught, and returns
	 * null with nothing changed. The child at the same position is then removed from the panel.
	 */
	public Elemento removeIndex(int index) {
		try {
			Elemento elemento = listaItens.remove(index);
			for (int i = 0; i < painel.getComponentCount(); i++)
				if (i == index) {
					painel.remove(painel.getComponents()[i]);
					break;
				}
			ajustar();
			return elemento;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Relayouts and returns null when no id matches; a match returns removeIndex's result.
	 */
	public Elemento removeID(long id) {
		for (int i = 0; i < listaItens.size(); i++)
			if (listaItens.get(i).getId() == id)
				return removeIndex(i);
		ajustar();
		return null;
	}

	public Elemento removeItem(Object descricao) {
		for (int i = 0; i < listaItens.size(); i++)
			if (listaItens.get(i).getConteudo().equals((MScrollBoxItem) descricao))
				return removeIndex(i);
		ajustar();
		return null;
	}

	/**
	 * Reorders only the list, then reCarregarLista removes and re-adds every child so panel order
	 * matches list order again.
	 */
	public void setOrdenar(int tipoOrdenacao) {
		if (tipoOrdenacao == DECRESCENTE)
			Collections.sort(listaItens, Collections.reverseOrder());
		else
			Collections.sort(listaItens);
		reCarregarLista();
	}

	private void reCarregarLista() {
		painel.removeAll();
		for (int i = 0; i < listaItens.size(); i++)
			painel.add((Component) listaItens.get(i).getConteudo());
		ajustar();
	}

	public class EscutaMouse implements MouseListener {

		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}

		/**
		 * Clears every item before marking the pressed one, so only the pressed item stays
		 * selected; the event source must be an MScrollBoxItem.
		 */
		@Override
		public void mousePressed(MouseEvent e) {
			for (int i = 0; i < painel.getComponentCount(); i++)
				((MScrollBoxItem) painel.getComponents()[i]).setSelecionado(false);
			((MScrollBoxItem) e.getSource()).setSelecionado(true);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
		}

	}

	public int getEspacamento() {
		return espacamento;
	}

	public int getMargemEsquerda() {
		return margemEsquerda;
	}

	public int getMargemSuperior() {
		return margemSuperior;
	}

	public JPanel getPainel() {
		return painel;
	}

	/**
	 * Returns the live list, so changes made through it bypass the panel and ajustar.
	 */
	public List<Elemento> getListaItens() {
		return listaItens;
	}

}
