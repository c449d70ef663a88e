/*
 * Builds a captioned date input: a caption label and a masked text field with an image button,
 * laid out in the group by the alignment rule. When escutaBotoes receives an action from that
 * button, it opens the calendar dialog on the stored date, or on a new Data if none is stored. The
 * dialog opens at the mouse pointer or at fixed coordinates, chosen with setAbrirMouseTrue and
 * setAbrirMouseFalse. The result is kept in dataSelecionada and shown in the field as dd/MM/yyyy.
 * setData keeps that same pair in step, and getData reads the date back.
 */
package swing.componentes.mCaixa.caixaData;

import java.awt.MouseInfo;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.campoTexto.mascaras.MCampoTextoMascaraBase;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponentesEspeciais.mCalendarioDialog.MCalendarioDialog;
import swing.componentes.mComponentesEspeciais.mCampoTextoBotao.MCampoTextoBotao;
import swing.containers.grupo.MGrupo;
import swing.eventos.action.EscutaBotoes;

import utils.data.Data;

public class MCaixaData extends MGrupo implements MCaixa {

	private static final long serialVersionUID = 1L;
	
	private MLabel mLabel = new MLabel();
	private MCampoTextoBotao mComponente;
	/**
	 * Starts with an empty title and no owner; the ten-argument constructor replaces it with one
	 * built from its own title and parent.
	 */
	private MCalendarioDialog calendario = new MCalendarioDialog("", null);
	/**
	 * Null means no date is chosen, and the dialog then opens on a fresh Data.
	 */
	private Data dataSelecionada = null;
	/**
	 * True opens the dialog at the pointer; false opens it at the stored x and y.
	 */
	private boolean abrirNoMouse = true;
	/**
	 * Read only when abrirNoMouse is false; set together with it by setAbrirMouseFalse.
	 */
	private int x = 0, y = 0;
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * each constructor attaches it to the button.
	 */
	private EscutaBotoes escutaBotoes = new EscutaBotoes(this);
	
	// alinhamento: LEFT = label à esquerda, RIGHT = label à direita, TOP = label acima, outro = label abaixo
	public MCaixaData(String strLabel, int alinhamento, String stringMascara, MCampoTextoMascaraBase mascara, ImageIcon imagem, ImageIcon imagemSel, ImageIcon imagemPress) {
		super();
		
		// Built here rather than at the field because it needs the mask and icon arguments.
		mComponente = new MCampoTextoBotao(stringMascara, mascara, imagem, imagemSel, imagemPress);
		mComponente.getBotaoImagem().addActionListener(escutaBotoes);
		
		// Same order rule as the other boxes: the caption comes first for LEFT and TOP, and second
		// for RIGHT and any other value.
		if (alinhamento == SwingConstants.LEFT) {
			mLabel.setHorizontalAlignment(MLabel.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			this.addComponente(mLabel);
			this.addComponente(mComponente);
		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			this.addComponente(mComponente);
			this.addComponente(mLabel);
		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			this.addComponente(mLabel);
			this.addComponente(mComponente);
		} else {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			this.addComponente(mComponente);
			this.addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	/**
	 * Like the first constructor, but it also gives espacamento to the first component added and
	 * builds the dialog with tituloJanela and parent.
	 */
	public MCaixaData(String strLabel, int alinhamento, int espacamento, String stringMascara, MCampoTextoMascaraBase mascara, ImageIcon imagem, ImageIcon imagemSel, ImageIcon imagemPress, String tituloJanela, JFrame parent) {
		super();
		
		// The dialog gets the given title and owner.
		calendario = new MCalendarioDialog(tituloJanela, parent);
		mComponente = new MCampoTextoBotao(stringMascara, mascara, imagem, imagemSel, imagemPress);
		mComponente.getBotaoImagem().addActionListener(escutaBotoes);
		
		if (alinhamento == SwingConstants.LEFT) {
			mLabel.setHorizontalAlignment(MLabel.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			this.addComponente(mLabel, espacamento);
			this.addComponente(mComponente);
		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			this.addComponente(mComponente, espacamento);
			this.addComponente(mLabel);
		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			this.addComponente(mLabel, espacamento);
			this.addComponente(mComponente);
		} else {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			this.addComponente(mComponente, espacamento);
			this.addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	@Override
	public void setPosicao(int x, int y) {
		setLocation(x, y);
	}
	
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
		setLocation(x, y);
		// Index 0 is the first component added, which is the caption for LEFT and TOP and the button
		// field otherwise.
		componentes.get(0).setEspacamento(espacamento);
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		// Runs last, so the group size is worked out after the new spacing and both sizes are in
		// place.
		definirTamanhoGrupo();
	}

	@Override
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
		this.mLabel.setHabilitado(valor);
		this.mComponente.setHabilitado(valor);
		// The dialog is switched along with the visible parts.
		this.calendario.setHabilitado(valor);
	}
	
	public void setAbrirMouseTrue() {
		abrirNoMouse = true;
	}
	
	/**
	 * For example, setAbrirMouseFalse(200, 150) makes every later opening use 200,150 until
	 * setAbrirMouseTrue is called.
	 */
	public void setAbrirMouseFalse(int x, int y) {
		abrirNoMouse = false;
		this.x = x;
		this.y = y;
	}
	
	public void escutaBotoes(ActionEvent actionEvent) {
		// Ignores events from any other source.
		if (actionEvent.getSource() == mComponente.getBotaoImagem()) {
			Data data = null;
			if (dataSelecionada == null) {
				data = new Data();
			} else {
				data = dataSelecionada;
			}
			
			if (abrirNoMouse) {
				// Point coordinates come back as doubles and are truncated to int, so 812.7
				// becomes 812.
				data = calendario.abrirCalendario(data, (int) MouseInfo.getPointerInfo().getLocation().getX(), (int) MouseInfo.getPointerInfo().getLocation().getY());				
			} else {
				data = calendario.abrirCalendario(data, x, y);
			}
			
			// Stores and shows a non-null result; a null result clears both the stored date and
			// the text.
			if (data != null) {
				dataSelecionada = data;
				mComponente.getMCampoTexto().setText(data.toString("dd/MM/yyyy"));
			} else {
				dataSelecionada = null;
				mComponente.getMCampoTexto().setText("");
			}
		}
	}
	
	/**
	 * Null is accepted here and empties the field, just as a null dialog result does.
	 */
	public void setData(Data data) {
		dataSelecionada = data;
		mComponente.getMCampoTexto().setText(data != null ? data.toString("dd/MM/yyyy") : "");
	}
	
	/**
	 * Returns only what the dialog or setData stored; text typed into the field is not parsed
	 * here.
	 */
	public Data getData() {
		return dataSelecionada;
	}
	
	public void setTituloDialogData(String titulo) {
		calendario.setTitle(titulo);
	}

	@Override
	public MLabel getMLabel() {
		return mLabel;
	}
	
	public MCampoTextoBotao getMComponente() {
		return mComponente;
	}
	
	public MCalendarioDialog getMCalendarioDialog() {
		return calendario;
	}

}
