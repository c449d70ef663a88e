/*
 * Puts a JComboBox inside a null-layout panel and keeps a parallel list of Elemento values
 * (content plus id) in the same order as the combo's items, so one index addresses both. The
 * selection getters and setters work by content or id through that shared index. Every call that
 * changes the items or the selection first detaches the combo's action listeners and then
 * reattaches them, so changes made in code do not fire them. In editable mode a key listener on
 * the editor completes typed text from the list, and a custom renderer paints alternating row
 * colours.
 */
package swing.componentes.mComponente.combo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

import swing.componentes.Elemento;
import swing.componentes.mComponente.MComponente;
import swing.eventos.action.EscutaCombos;

public class MComboBox extends JPanel implements MComponente {

	/**
	 * UID
	 * */
	private static final long serialVersionUID = 1L;

	/**
	 * setOrdenar tests only for DECRESCENTE, so any other value, this one included, sorts
	 * ascending.
	 */
	public final static int CRESCENTE = 123;
	public final static int DECRESCENTE = 321;
	/**
	 * Sentinels from getSelectedItem and getSelectedID: SEM_ITEM for blank editor text, or for no
	 * valid index when not editable; SEM_ID for non-blank editable text with no valid index.
	 */
	public static final long SEM_ID = -99999;
	public static final long SEM_ITEM = -88888;

	private JComboBox comboBox = new JComboBox();
	private JList comboList;
	private JTextComponent comboText;
	/**
	 * Index i here must match item i in comboBox; addItens replaces this with the caller's own
	 * list object.
	 */
	private List<Elemento> listaItens = new ArrayList<Elemento>();
	/**
	 * Snapshot taken by removerActionsListeners and restored by addActionsListeners; it keeps its
	 * last value between calls.
	 */
	private ActionListener[] actionListener = null;
	/**
	 * When true, the detach and reattach steps do nothing, so changes made in code reach the
	 * listeners.
	 */
	private boolean actionSelect = false;
	private boolean caseSensitive = false;
	private boolean busca = false;

	private Color corLinhasImpares = Color.WHITE;
	private Color corLinhasPares = Color.WHITE;
	private Color corSelecao = new Color(184, 207, 229);
	
	private Font fontLinhasImpares = new Font("Dialog", Font.BOLD, 12);
	private Font fontLinhasPares = new Font("Dialog", Font.BOLD, 12);
	private Font fontSelecao = new Font("Dialog", Font.BOLD, 12);
	
	private Color corFontLinhasImpares = Color.BLACK;
	private Color corFontLinhasPares = Color.BLACK;
	private Color corFontSelecao = Color.BLACK;

	private EscutaCaixaTexto escutaCaixaTexto = new EscutaCaixaTexto();

	public MComboBox() {
		super();
		this.setLayout(null);

		comboBox.setLocation(0, 0);
		add(comboBox);
		
		// Reaches the popup's JList through the UI's first accessible child; the cast throws
		// unless that child is a ComboPopup.
		comboList = ((ComboPopup) comboBox.getUI().getAccessibleChild(comboBox, 0)).getList();
		comboText = (JTextComponent) comboBox.getEditor().getEditorComponent();
		comboText.addKeyListener(escutaCaixaTexto);
		
		comboList.setCellRenderer(new ListCellRenderer() {
			DefaultListCellRenderer def = new DefaultListCellRenderer();

	        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
	            Component comp = def.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
	            if(comp instanceof JComponent){
	            	// Rows 0, 2, 4 take the "Pares" style and odd rows take "Impares"; the value
	            	// shown in the closed combo is rendered with index -1, and -1 % 2 is -1, so it
	            	// also gets "Impares".
	            	if (index%2==0) {
	            		comp.setBackground(corLinhasPares);
	                	comp.setForeground(corFontLinhasPares);
	                	comp.setFont(fontLinhasPares);
	            	} else {
	            		comp.setBackground(corLinhasImpares);
		        		comp.setForeground(corFontLinhasImpares);
		        		comp.setFont(fontLinhasImpares);
	            	}
	        		// Applied after the row style so the selection colours win.
	        		if (isSelected) {
	        			comp.setBackground(corSelecao);
		        		comp.setForeground(corFontSelecao);
		        		comp.setFont(fontSelecao);
	        		}
	                // A selected cell must be opaque or its selection background would not be
	                // painted.
	                if(isSelected)
	                    ((JComponent)comp).setOpaque(true);
	                else
	                    ((JComponent)comp).setOpaque(list.isOpaque());
	            }
	            return comp;
	        }
	    });
		
		setTamanho(100, 20);
	}

	// ///////// awt.Component MCombobox //////////////////

	public void setTamanho(int largura, int altura) {
		this.setSize(largura, altura);
		comboBox.setSize(largura, altura);
		// Lays out the combo again so its editor and arrow button fit the new size.
		comboBox.doLayout();
	}

	public void setPosicao(int x, int y) {
		this.setLocation(x, y);
	}

	public void setLimites(int x, int y, int largura, int altura) {
		this.setBounds(x, y, largura, altura);
		comboBox.setSize(largura, altura);
	}
	
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
		comboBox.setEnabled(valor);
	}

	// ///////// Metodos Extras //////////////////

	public int getSelectedIndex() {
		return comboBox.getSelectedIndex();
	}

	/**
	 * Blank editable text gives SEM_ITEM even if an index is still selected; for example, editable
	 * text "xyz" with index -1 gives SEM_ID, while the same state when not editable gives
	 * SEM_ITEM.
	 */
	public Object getSelectedItem() {
		if (comboBox.isEditable()) {
			if ((comboBox.isEditable()) && (getText().trim().equals(""))) {
				return SEM_ITEM;
			}
			if ((getSelectedIndex() > -1)
					&& (getSelectedIndex() < listaItens.size())) {
				return listaItens.get(getSelectedIndex()).getConteudo();
			} else {
				return SEM_ID;
			}
		} else {
			if ((getSelectedIndex() > -1)
					&& (getSelectedIndex() < listaItens.size())) {
				return listaItens.get(getSelectedIndex()).getConteudo();
			} else {
				return SEM_ITEM;
			}
		}
	}

	public Long getSelectedID() {
		if (comboBox.isEditable()) {
			if ((comboBox.isEditable()) && (getText().trim().equals(""))) {
				return SEM_ITEM;
			}
			if ((getSelectedIndex() > -1)
					&& (getSelectedIndex() < listaItens.size())) {
				return listaItens.get(getSelectedIndex()).getId();
			} else {
				return SEM_ID;
			}
		} else {
			if ((getSelectedIndex() > -1)
					&& (getSelectedIndex() < listaItens.size())) {
				return listaItens.get(getSelectedIndex()).getId();
			} else {
				return SEM_ITEM;
			}
		}
	}

	/**
	 * An index the combo refuses throws here, and the exception is dropped, so the selection stays
	 * unchanged.
	 */
	public void setSelectedIndex(int index) {
		try {
			removerActionsListeners();
			comboBox.setSelectedIndex(index);
		} catch (Exception err) {
		}
		// Also after a refused index, or the listeners would stay detached.
		addActionsListeners();
	}

	/**
	 * Selects the first item whose content equals the object; with no match nothing happens.
	 */
	public void setSelectedItem(Object objeto) {
		for (int i = 0; i < listaItens.size(); i++) {
			if (listaItens.get(i).getConteudo().equals(objeto)) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	public void setSelectedID(long id) {
		for (int i = 0; i < listaItens.size(); i++) {
			if (listaItens.get(i).getId() == (id)) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	public void addItem(Object objeto, long id) {
		listaItens.add(new Elemento(objeto, id));
		removerActionsListeners();
		comboBox.addItem(listaItens.get(listaItens.size() - 1));
		addActionsListeners();
	}

	public void addItem(Object objeto, long id, int index) {
		// Accepts 0 to size inclusive: with 3 items, index 3 appends, and index 4 or -1 is
		// silently ignored.
		if ((index > -1) && (index <= listaItens.size())) {
			listaItens.add(index, new Elemento(objeto, id));
			removerActionsListeners();
			comboBox.insertItemAt(listaItens.get(index), index);
			addActionsListeners();
		}
	}

	public void addItens(List<Elemento> itens) {
		// Later edits the caller makes to that list reach the combo only after reCarregarLista.
		listaItens = itens;
		reCarregarLista();
	}

	public Elemento removeIndex(int index) {
		try {
			// Removing from the list first means an invalid index throws before the combo or its
			// listeners are touched, and null is returned.
			Elemento el = listaItens.remove(index);
			removerActionsListeners();
			comboBox.removeItemAt(index);
			addActionsListeners();
			return el;
		} catch (Exception e) {
			return null;
		}
	}

	public Elemento removeID(long id) {
		// Only the first item with this id is removed.
		for (int i = 0; i < listaItens.size(); i++) {
			if (listaItens.get(i).getId() == (id)) {
				return removeIndex(i);
			}
		}
		return null;
	}

	public Elemento removeItem(Object descricao) {
		for (int i = 0; i < listaItens.size(); i++) {
			if (listaItens.get(i).getConteudo().equals(descricao)) {
				return removeIndex(i);
			}
		}
		return null;
	}

	public void clear() {
		listaItens.clear();
		removerActionsListeners();
		comboBox.removeAllItems();
		addActionsListeners();
	}

	// ///////// Eventos Combo //////////////////
	public void addEventoListener(EscutaCombos e) {
		comboBox.addActionListener(e);
	}

	public void addEventoKeyListener(EscutaCombos e) {
		comboText.addKeyListener(e);
	}

	public String getText() {
		return comboText.getText();
	}
	
	public void setText(String conteudo) {
		((JTextComponent) comboBox.getEditor().getEditorComponent()).setText(conteudo);
	}
	
	public void selecionarTexto(int inicio, int fim) {
		comboText.setSelectionStart(inicio);
		comboText.setSelectionEnd(fim);
	}
	
	/**
	 * Needs Elemento to be Comparable; the list is sorted in place, then the combo is rebuilt to
	 * match the new order.
	 */
	public void setOrdenar(int ordenacao) {
		if (ordenacao==MComboBox.DECRESCENTE) {
			Collections.sort(listaItens, Collections.reverseOrder());
		} else {
			Collections.sort(listaItens);
		}
		reCarregarLista();
	}

	// ///////// cores e fontes da lista //////////////////
	public void setCorLinhasImpares(Color corLinhasImpares) {
		this.corLinhasImpares = corLinhasImpares;
		comboList.repaint();
	}

	public void setCorFontLinhasImpares(Color corFontLinhasImpares) {
		this.corFontLinhasImpares = corFontLinhasImpares;
		comboList.repaint();
	}

	public void setFontLinhasImpares(Font fontLinhasImpares) {
		this.fontLinhasImpares = fontLinhasImpares;
		comboList.repaint();
	}

	public void setCorLinhasPares(Color corLinhasPares) {
		this.corLinhasPares = corLinhasPares;
		comboList.repaint();
	}

	public void setCorFontLinhasPares(Color corFontLinhasPares) {
		this.corFontLinhasPares = corFontLinhasPares;
		comboList.repaint();
	}

	public void setFontLinhasPares(Font fontLinhasPares) {
		this.fontLinhasPares = fontLinhasPares;
		comboList.repaint();
	}

	public void setCorSelecao(Color corSelecao) {
		this.corSelecao = corSelecao;
		comboList.repaint();
	}

	public void setCorFontSelecao(Color corFontSelecao) {
		this.corFontSelecao = corFontSelecao;
		comboList.repaint();
	}

	public void setFontSelecao(Font fontSelecao) {
		this.fontSelecao = fontSelecao;
		comboList.repaint();
	}

	public void setBorderList(Border b) {
		// Climbs from the list through its viewport and scroll pane to the popup; the casts assume
		// the basic popup structure.
		BasicComboPopup bcp = (BasicComboPopup)(((JScrollPane)((JViewport)comboList.getParent()).getParent()).getParent());
		bcp.setBorder(b);
	}
	
	public JComboBox getMComponente() {
		return this.comboBox;
	}

	// ///////// metodos auxiliares //////////////////
	public void reCarregarLista() {
		removerActionsListeners();
		comboBox.removeAllItems();
		for (int i = 0; i < listaItens.size(); i++) {
			comboBox.addItem(listaItens.get(i));
		}
		addActionsListeners();
	}

	/**
	 * While actionSelect is true no snapshot is taken, and addActionsListeners skips too, so the
	 * two calls must see the same flag.
	 */
	private void removerActionsListeners() {
		if (!actionSelect) {
			actionListener = comboBox.getActionListeners();
			if (actionListener != null) {
				for (int i = 0; i < actionListener.length; i++) {
					comboBox.removeActionListener(actionListener[i]);
				}
			}
		}
	}

	private void addActionsListeners() {
		if (!actionSelect) {
			if (actionListener != null) {
				for (int i = 0; i < actionListener.length; i++) {
					comboBox.addActionListener(actionListener[i]);
				}
			}
		}
	}

	/**
	 * Editor key listener that does prefix completion against listaItens.
	 */
	private class EscutaCaixaTexto implements KeyListener {
		String texto;
		int i;
		boolean encontrou;

		public void keyPressed(KeyEvent e) {

		}
		public void keyReleased(KeyEvent e) {
			// Shift and the left and right arrows only move the caret or extend the selection, so
			// they must not rewrite the text.
			if ((e.getKeyCode() != KeyEvent.VK_SHIFT)
					&& (e.getKeyCode() != KeyEvent.VK_RIGHT)
					&& (e.getKeyCode() != KeyEvent.VK_LEFT)) {
				texto = getText();
				// Completion starts at two characters; shorter text just closes the popup.
				if (texto.length() > 1) {
					encontrou = false;
					for (i = 0; i < listaItens.size(); i++) {
						// Case-insensitive prefix test where the first item in list order wins:
						// typing "ca" over "Banana", "Caju", "Cacau" stops at i = 1, "Caju".
						if (listaItens.get(i).getConteudo().toString().toUpperCase().startsWith(texto.toUpperCase())) {
							encontrou = true;
							break;
						}
					}
					// Opening the popup needs the combo to be on screen.
					if (comboBox.isDisplayable()) {
						comboBox.setPopupVisible(encontrou);
					}
					if (encontrou) {
						if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE) {
							// Fills in the whole item and selects the completed tail: "ca" becomes
							// "Caju" with "ju" selected, so the next key replaces it.
							setText(listaItens.get(i).getConteudo().toString());
							selecionarTexto(texto.length(), (listaItens.get(i)
									.getConteudo().toString().length()));
						} else {
							// After backspace, for example "Caju" with "ju" selected reduced to
							// "Ca", the text is refilled and selection starts one character
							// earlier, selecting "aju".
							if ((listaItens.get(i).getConteudo().toString()
									.length() - texto.length()) > 0) {
								setText(listaItens.get(i).getConteudo()
										.toString());
								selecionarTexto(texto.length() - 1,
										(listaItens.get(i).getConteudo()
												.toString().length()));
							}
						}
						// i still holds the matching index from the loop, so the popup scrolls to
						// and highlights that item.
						comboList.ensureIndexIsVisible(i);
						comboList.setSelectedIndex(i);
					} else {
						// No match: keeps exactly what the user typed.
						setText(texto);
					}
				} else {
					if (comboBox.isDisplayable()) {
						comboBox.setPopupVisible(false);
					}
				}
			}
		}
		public void keyTyped(KeyEvent e) {

		}
	}

	public boolean isActionSelect() {
		return actionSelect;
	}

	public void setActionSelect(boolean actionSelect) {
		this.actionSelect = actionSelect;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}
	
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public boolean isBusca() {
		return busca;
	}

	/**
	 * Search mode is just an editable combo, which turns on completion and the SEM_ID cases in the
	 * getters.
	 */
	public void setBusca(boolean busca) {
		this.busca = busca;
		comboBox.setEditable(busca);
	}

	public List<Elemento> getListaItens() {
		return listaItens;
	}
}
