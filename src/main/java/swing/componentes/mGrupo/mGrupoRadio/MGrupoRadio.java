/*
 * Builds a panel of radio items that MGrupo places in a row or column. It keeps three structures
 * in step: elementos pairs each MCaixaRadio with a numeric id, the inherited componentes holds its
 * layout entry, and groupRadios keeps at most one button selected. Adding puts an item into all
 * three at the same index, and removing by name or index takes it out of all three, so list
 * positions match layout positions. Selection is read and set by index, id or label text, and each
 * path ends at the underlying button's selected state.
 */
package swing.componentes.mGrupo.mGrupoRadio;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import swing.componentes.mCaixa.caixaRadio.MCaixaRadio;
import swing.componentes.mGrupo.MGrupoElementoID;
import swing.containers.grupo.MGrupo;
import swing.eventos.action.EscutaRadios;

public class MGrupoRadio extends MGrupo{

	private static final long serialVersionUID = 1L;

	/**
	 * Group codes that the constructors map to SwingConstants. SwingConstants.HORIZONTAL is 0 and
	 * VERTICAL is 1, so passing SwingConstants.VERTICAL here gives a row.
	 */
	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 2;

	private ButtonGroup groupRadios = new ButtonGroup();
	private List<MGrupoElementoID> elementos = new ArrayList<>();
	/**
	 * Gap given to each item added later through addItem.
	 */
	private int espacamentoGrupo = 10;
	
	/**
	 * Every element must wrap an MCaixaRadio, or the cast throws ClassCastException. With an empty
	 * list no alignment is set, and the inherited 0, SwingConstants.HORIZONTAL, applies. Each
	 * addComponente re-lays out every item, so setting the alignment inside the loop still ends in
	 * a consistent layout.
	 */
	public MGrupoRadio(List<MGrupoElementoID> elementos, int alinhamentoGrupo, int espacamentoGrupo) {
		setLayout(null);
		// Overrides the non-opaque default from MGrupo; the two-argument constructor stays
		// transparent.
		setOpaque(true);
		this.espacamentoGrupo = espacamentoGrupo;
		MCaixaRadio caixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			caixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			this.elementos.add(elementos.get(i));
			groupRadios.add(caixaRadio.getMComponente());
			// VERTICAL stacks the items. HORIZONTAL and any other value lay them side by side.
			if(alinhamentoGrupo == HORIZONTAL) {
				setAlinhamento(SwingConstants.HORIZONTAL);
				addComponente(caixaRadio,espacamentoGrupo);
			}else if(alinhamentoGrupo == VERTICAL) {
				setAlinhamento(SwingConstants.VERTICAL);
				addComponente(caixaRadio,espacamentoGrupo);
			}else {
				setAlinhamento(SwingConstants.HORIZONTAL);
				addComponente(caixaRadio,espacamentoGrupo);
			}
		}
	}

	/**
	 * Starts empty; items come later through addItem, which uses the stored spacing.
	 */
	public MGrupoRadio(int alinhamentoGrupo, int espacamentoGrupo) {
		this.espacamentoGrupo = espacamentoGrupo;
		if(alinhamentoGrupo == HORIZONTAL) {
			setAlinhamento(SwingConstants.HORIZONTAL);
		}else if(alinhamentoGrupo == VERTICAL) {
			setAlinhamento(SwingConstants.VERTICAL);
		}else {
			setAlinhamento(SwingConstants.HORIZONTAL);
		}
	}
	
	public void setPosicao(int x, int y) {
		setLocation(x,y);
	}

	public void setHabilitado(boolean valor) {
		setEnabled(valor);
		for(int i=0; i<elementos.size(); i++) {
			((MCaixaRadio)elementos.get(i).getMComponente()).setHabilitado(valor);
		}
	}
	
	/**
	 * Each item gets a fixed 100 by 20 size before layout, because MGrupo positions items by their
	 * current width and height. The id is the value getSelectedID later returns.
	 */
	public void addItem(String nome, int alinhamento, int espacamentoLabel, long id) {
		MCaixaRadio mCaixaRadio = new MCaixaRadio(nome, alinhamento, espacamentoLabel); 
		mCaixaRadio.setSize(100, 20);
		elementos.add(new MGrupoElementoID(mCaixaRadio, id));
		groupRadios.add(mCaixaRadio.getMComponente());
		addComponente(mCaixaRadio, espacamentoGrupo);
	}

	/**
	 * Only the first item whose label text equals nome is removed; with no match it just re-lays
	 * out and repaints.
	 */
	public void removerItem(String nome) {
		MCaixaRadio mCaixaRadio;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			if(mCaixaRadio.getMLabel().getText().equals(nome)) {
				groupRadios.remove(mCaixaRadio.getMComponente());
				remove(elementos.remove(i).getMComponente());
				// The same index in componentes takes the item out of the layout.
				componentes.remove(i);
				break;
			}
		}
		definirTamanhoGrupo();
		repaint();
	}

	/**
	 * An index outside elementos throws from List.get before anything changes.
	 */
	public void removerIndex(int index) {
		MCaixaRadio mCaixaRadio = (MCaixaRadio)elementos.get(index).getMComponente();
		groupRadios.remove(mCaixaRadio.getMComponente());
		remove(elementos.remove(index).getMComponente());
		componentes.remove(index);
		definirTamanhoGrupo();
		repaint();
	}

	public MCaixaRadio getItem(String nome) {
		MCaixaRadio mCaixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = (MCaixaRadio)elementos.get(i).getMComponente();
			if(mCaixaRadio.getMLabel().getText().equals(nome)) {
				return mCaixaRadio;
			}
		}
		return null;
	}

	public MCaixaRadio getItem(int index) {
		if(index>=0 && index <elementos.size()) {
			return (MCaixaRadio)elementos.get(index).getMComponente();
		}
		return null;
	}

	/**
	 * groupRadios lets only one button be selected, so the first hit is the only one; -1 means
	 * none.
	 */
	public int getSelectedIndex() {
		MCaixaRadio mCaixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			if(mCaixaRadio.getMComponente().isSelected()) {
				return i;
			}
		}
		return -1;
	}

	public Long getSelectedID() {
		int index = getSelectedIndex();
		if(index>=0) {
			return elementos.get(index).getId();
		}
		return null;
	}

	public MCaixaRadio getSelectedItem() {
		int index = getSelectedIndex();
		if(index >=0) {
			return (MCaixaRadio)elementos.get(index).getMComponente();
		}
		return null;
	}

	public void setSelectedIndex(int index) {
		// An invalid index throws inside the try and is swallowed, which leaves the selection
		// unchanged.
		try {
			MCaixaRadio mCaixaRadio = ((MCaixaRadio)elementos.get(index).getMComponente());
			mCaixaRadio.getMComponente().setSelected(true);
		}catch(Exception e) {
		}
	}

	/**
	 * Every match is selected in turn and the group keeps only the last, so duplicate ids end on
	 * the highest index; a null id matches nothing.
	 */
	public void setSelectedID(Long id) {
		for(int i=0; i<elementos.size(); i++) {
			if(elementos.get(i).getId().equals(id)) {
				setSelectedIndex(i);
			}
		}
	}

	/**
	 * String.equals is true only when conteudo is a String equal to the label text; the last
	 * matching item stays selected.
	 */
	public void setSelectedItem(Object conteudo) {
		MCaixaRadio mCaixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			if(mCaixaRadio.getMLabel().getText().equals(conteudo)) {
				setSelectedIndex(i);
			}
		}
	}
	
	/**
	 * Inside a ButtonGroup, setSelected(false) cannot turn a selected button off. Removing each
	 * button from the fresh group detaches its model from the old group, so the deselect takes
	 * effect. The button then joins the new group, which keeps one-at-a-time selection for later
	 * clicks.
	 */
	public void clearSelection() {
		groupRadios = new ButtonGroup();
		MCaixaRadio mCaixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			groupRadios.remove(mCaixaRadio.getMComponente());
			mCaixaRadio.getMComponente().setSelected(false);
			groupRadios.add(mCaixaRadio.getMComponente());
		}
	}

	public void setHorizontalAlignment(int alinhamento) {
		MCaixaRadio mCaixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			mCaixaRadio.getMLabel().setHorizontalAlignment(alinhamento);
		}
	}

	public void setVerticalAlignment(int alinhamento) {
		MCaixaRadio mCaixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			mCaixaRadio.getMLabel().setVerticalAlignment(alinhamento);
		}
	}

	// elementos may still be null while the superclass constructor runs
	@Override
	public void setForeground(Color cor) {
		// Only the labels change; super is not called, so the panel's own foreground stays as it
		// was.
		MCaixaRadio mCaixaRadio = null;
		if(elementos != null) {
			for(int i=0; i<elementos.size(); i++) {
				mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
				mCaixaRadio.getMLabel().setForeground(cor);
			}
		}
	}

	@Override
	public void setFont(Font fonte) {
		// Only the labels change; the panel keeps its own font.
		MCaixaRadio mCaixaRadio = null;
		if(elementos != null) {
			for(int i=0; i<elementos.size(); i++) {
				mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
				mCaixaRadio.getMLabel().setFont(fonte);
			}
		}
	}
	
	/**
	 * Changes the gap after one item only, and a later setEspacamentoGrupo overwrites it. The
	 * index must be valid in componentes.
	 */
	public void setEspacamentoIndividual(int index, int espacamento) {
		componentes.get(index).setEspacamento(espacamento);
		definirTamanhoGrupo();
	}
	
	/**
	 * The item re-lays out its own parts first, so its new size is ready before this group
	 * measures it. An out-of-range index is ignored.
	 */
	public void setSizeMLabel(int index, int comprimento, int altura) {
		MCaixaRadio mCaixaRadio = null;
		if(index>=0 && index<elementos.size()) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(index).getMComponente());
			mCaixaRadio.getMLabel().setSize(comprimento,altura);
			mCaixaRadio.definirTamanhoGrupo();
			definirTamanhoGrupo();
		}
	}
	
	public void setSizeTodosMLabel(int comprimento, int altura) {
		MCaixaRadio mCaixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			mCaixaRadio.getMLabel().setSize(comprimento,altura);
			mCaixaRadio.definirTamanhoGrupo();
		}
		definirTamanhoGrupo();
	}

	/**
	 * Attaches only to the current items; items added later by addItem get no listener.
	 */
	public void addEventoListener(EscutaRadios escutaRadios) {
		MCaixaRadio mCaixaRadio = null;
		for(int i=0; i<elementos.size(); i++) {
			mCaixaRadio = ((MCaixaRadio)elementos.get(i).getMComponente());
			mCaixaRadio.getMComponente().addActionListener(escutaRadios);
		}
	}

	/**
	 * Returns the live list; edits made through it bypass groupRadios and componentes and leave
	 * them out of step.
	 */
	public List<MGrupoElementoID> getElementos(){
		return elementos;
	}

	public int getEspacamentoGrupo() {
		return espacamentoGrupo;
	}

	public void setEspacamentoGrupo(int espacamentoGrupo) {
		this.espacamentoGrupo = espacamentoGrupo;
		// Overwrites any per-item gap set with setEspacamentoIndividual.
		for(int i=0; i<componentes.size(); i++) {
			componentes.get(i).setEspacamento(espacamentoGrupo);
		}
		definirTamanhoGrupo();
	}
}
