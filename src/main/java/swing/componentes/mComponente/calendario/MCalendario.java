/*
 * Builds a month calendar panel with a fixed grid of labels: a row of weekday headers and 42 day
 * cells, plus a month combo and a year spinner. Changing the month or year runs
 * carregarLabelsDias, which writes the day numbers and then calls selecionarData to restyle the
 * cells and highlight the stored date. A single mouse release on a numbered cell sets
 * dataSelecionada and highlights it. A double release sends dataSelecionada to every registered
 * EscutaCalendarios. Geometry comes from four size fields, and each of their setters re-runs
 * desenharObjetos.
 */
package swing.componentes.mComponente.calendario;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import swing.componentes.mComponente.MComponente;
import swing.componentes.mComponente.combo.MComboBox;
import swing.componentes.mComponente.spinner.MSpinner;
import swing.eventos.action.EscutaCombos;
import swing.eventos.calendario.EscutaCalendarios;
import swing.eventos.calendario.EventoCalendario;
import swing.eventos.change.EscutaSpinners;

import utils.data.Data;
import utils.data.DataUtil;

/**
 * Componente de JCalendario.
 *
 */
public class MCalendario extends JPanel implements MComponente {

	private static final long serialVersionUID = 1L;

	// FINAIS ESTATICOS
	private static final int LABELS_MAX_MES 			= 42;

	// FINAIS
	private final int NR_DIAS_SEMANA 					= 7;
	private final int NR_MESES 							= 12;

	// ARRAYS
	private JLabel[] labelsDiasSemana 					= new JLabel[NR_DIAS_SEMANA];
	/**
	 * Cells are indexed row by row, so index i sits in column i % 7 and row i / 7.
	 */
	private JLabel[] labelsDias 						= new JLabel[LABELS_MAX_MES];

	// COMBOS
	private MComboBox ccMeses 							= new MComboBox();
	
	// SPINNERS
	private MSpinner csAnos                  			= new MSpinner();

	// ESCUTAS
	private List<EscutaCalendarios> escutasCalendarios 	= new ArrayList<EscutaCalendarios>();
	private EscutaCombos escutaCombos 					= new EscutaCombos(this);
	private EscutaSpinners escutaSpinners				= new EscutaSpinners(this);
	private EscutaMouse escutaMouse 					= new EscutaMouse();

	// CORES
	private Color corFundoSemana 						= new Color(245, 245, 245);
	private Color corFundoFinalDeSemana 				= new Color(230, 230, 230);
	private Color corFonteSemana 						= Color.BLACK;
	private Color corFonteFinalDeSemana 				= Color.BLACK;
	/**
	 * Besides painting the chosen cell, this colour is how the mouse handler tells that a cell is
	 * already selected, so it should differ from both background colours.
	 */
	private Color corDiaSelecionado 					= Color.ORANGE;
	
	// PROGRAMA
	private boolean labelsOpacos 						= true;

	// FONTES
	private Font fonteSemana 							= new Font("Arial", Font.BOLD, 12);
	private Font fonteFinalDeSemana 					= new Font("Arial", Font.BOLD, 12);
	
	private int larguraLabels 							= 23;
	private int alturaLabels 							= 15;
	private int espacamentoHorizontal 					= 2;
	private int espacamentoVertical 					= 1;
	
	/**
	 * Null means no date is chosen; selecionarData(null) only resets styling and leaves this field
	 * untouched.
	 */
	private Data dataSelecionada 						= null;
	
	/**
	 * Construtor
	 *
	 */
	public MCalendario() {
		
		// LAYOUT
		setLayout(null);
		setBackground(new Color(212, 208, 200));

		//////////////////////////////////////////////////////////////////////////////////////////
		
		for (int i = 0; i < NR_DIAS_SEMANA; i++) {

			// CRIAR LABEL
			labelsDiasSemana[i] = new JLabel(DataUtil.getDiaSemana(i + 1, Data.ABREVIADO, Locale.getDefault()));
			labelsDiasSemana[i].setOpaque(true);
			labelsDiasSemana[i].setHorizontalAlignment(SwingConstants.CENTER);
			
			// ADICIONAR LABEL
			add(labelsDiasSemana[i]);
			
		}

		//////////////////////////////////////////////////////////////////////////////////////////

		for (int i = 0; i < LABELS_MAX_MES; i++) {
			labelsDias[i] = new JLabel();
			labelsDias[i].addMouseListener(escutaMouse);
			labelsDias[i].setOpaque(true);
			labelsDias[i].setHorizontalAlignment(SwingConstants.CENTER);
			add(labelsDias[i]);
		}
		
		//////////////////////////////////////////////////////////////////////////////////////////

		for (int i = 1; i <= NR_MESES; i++) {
			// The combo shows month names from a zero-based index but stores the IDs 1 to 12,
			// which carregarLabelsDias and the mouse handler read back as the month number.
			ccMeses.addItem(DataUtil.getMes(i - 1, Data.NORMAL, Locale.getDefault()), i);
		}
		ccMeses.addEventoListener(escutaCombos);
		ccMeses.setActionSelect(true);
		add(ccMeses);
		
		List<Integer> anos = new ArrayList<Integer>();
		// The spinner offers the years 1950 to 2200 inclusive, so a Data outside that range cannot
		// be shown by selecionarData.
		for (int i = 1950; i < 2200 + 1; i++) {
			anos.add(i);
		}
		csAnos.setModeloLista(anos);
		csAnos.setBorder(null);
		csAnos.setEditavel(false);
		csAnos.addEventoListener(escutaSpinners);
		add(csAnos);
		
		//////////////////////////////////////////////////////////////////////////////////////////
		
		// DESENHAR OBJECTOS
		desenharObjetos();

		// CARREGAR LABELS
		carregarLabelsDias();
		
		// FONTE E COR DOS LABELS DOS DIAS DA SEMANA
		setFonteLabelsCabecalho(new Font("Arial", Font.PLAIN, 10), new Font("Arial", Font.PLAIN, 10));
		setCorFundoLabelsCabecalho(corFundoSemana, corFundoFinalDeSemana);
		
	}
	
	@Override
	public void setTamanho(int largura, int altura) {
		setSize(largura, altura);
	}
	
	@Override
	public void setPosicao(int x, int y) {
		setLocation(x, y);
	}
	
	@Override
	public void setLimites(int x, int y, int largura, int altura) {
		setBounds(x, y, largura, altura);
	}
	
	@Override
	public void setHabilitado(boolean valor) {
		setEnabled(valor);
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	
	public void desenharObjetos() {

		// LABELS DOS DIAS DA SEMANA
		int x = 5;
		// The header row sits at y 35, while the first day row ends up at 40 + 15 + 1 = 56 with
		// the default sizes, because y1 is advanced before each row, including the first.
		int y = 35;
		for (int i = 0; i < NR_DIAS_SEMANA; i++) {
			labelsDiasSemana[i].setBounds(x + i * (larguraLabels + espacamentoHorizontal), y, larguraLabels, alturaLabels);
		}
		
		// LABELS DOS DIAS DO MES
		int x1 = 5;
		int y1 = 40;
		for (int i = 0; i < LABELS_MAX_MES; i++) {
			// Every seventh cell starts a new row, moving down by one label height plus the
			// vertical gap.
			if (i % NR_DIAS_SEMANA == 0) {
				y1 = y1 + alturaLabels + espacamentoVertical;
			}
			labelsDias[i]
					.setBounds(x1 + (i % NR_DIAS_SEMANA) * (larguraLabels + espacamentoHorizontal), y1, larguraLabels,
							alturaLabels);
		}

		// COMBO DOS MESES
		ccMeses.setLimites(5, 7, 90, 17);
        
		// SPINNER DOS ANOS
        int larguraTotal = 10 + (larguraLabels * NR_DIAS_SEMANA) + (espacamentoHorizontal * 6);
		csAnos.setBounds(larguraTotal - 55, 7, 50, 17);

		// The height depends on the combo height left by setLimites; with a height of 17 and the
		// defaults it is 22 + 17 + 105 + 6 + 5 = 155.
		setSize(larguraTotal, 22 + ccMeses.getHeight() + (alturaLabels * 7) + (espacamentoVertical * 6) + 5);
		
	}
	
	/**
	 * Restyles all 42 cells from the weekday or weekend fields, then, for a non-null date, stores
	 * it, moves the combo and spinner to its month and year, and paints its cell.
	 */
	public void selecionarData(Data data) {
		
		// LIMPAR LABELS
		for (int i = 0; i < LABELS_MAX_MES; i++) {

			// The test keeps only columns 1 to 5; cells in column 0 (i % 7 == 0) and column 6 (the
			// listed indices) take the weekend style.
			if ((i % NR_DIAS_SEMANA != 0) && (i != 6) && (i != 13) && (i != 20) && (i != 27) && (i != 34) && (i != 41)) {
				labelsDias[i].setBackground(corFundoSemana);
				labelsDias[i].setForeground(corFonteSemana);
				labelsDias[i].setFont(fonteSemana);
				labelsDias[i].setOpaque(labelsOpacos);
			}
			// FIM DE SEMANA
			else {
				labelsDias[i].setBackground(corFundoFinalDeSemana);
				labelsDias[i].setForeground(corFonteFinalDeSemana);
				labelsDias[i].setFont(fonteFinalDeSemana);
				labelsDias[i].setOpaque(labelsOpacos);
			}

		}

		if (data != null) {
			
			dataSelecionada = data;
			
			int dia = data.getDia();
			int mes = data.getMes();
			int ano = data.getAno();
			
			csAnos.setValue(ano);
			
			ccMeses.setSelectedID(mes);

			// getDiaSemana of the first of the month, less one, is the column of day 1. For
			// example, if day 1 is in column 3, day 10 is painted at index 3 + 10 - 1 = 12, which
			// is row 1, column 5.
			int diaInicial = (new Data(1, mes, ano).getDiaSemana() - 1);

			labelsDias[diaInicial + dia - 1].setBackground(corDiaSelecionado);
			
		} 
		
	}
	
	/**
	 * Modifica a opacidade dos labels.
	 * 
	 * @param valor
	 */
	public void setOpaqueLabels(boolean valor) {
		// Only opacity changes here; the colours stay as they are until the next selecionarData.
		labelsOpacos = valor;
		for (int i = 0; i < NR_DIAS_SEMANA; i++) {
			labelsDiasSemana[i].setOpaque(valor);
		}
		for (int i = 0; i < LABELS_MAX_MES; i++) {
			labelsDias[i].setOpaque(valor);
		}
	}
	
	/**
	 * Modifica a cor de fundo nos labels do cabecalho. A cor da semana e a cor no final de semana.
	 * 
	 * @param corSemana
	 * @param corFinalDeSemana
	 */
	public void setCorFundoLabelsCabecalho(Color corSemana, Color corFinalDeSemana) {
		// The first and last header columns get the weekend colour, matching the columns that
		// selecionarData treats as the weekend.
		labelsDiasSemana[0].setBackground(corFinalDeSemana);
		for (int i = 1; i < NR_DIAS_SEMANA - 1; i++) {
			labelsDiasSemana[i].setBackground(corSemana);
		}
		labelsDiasSemana[NR_DIAS_SEMANA - 1].setBackground(corFinalDeSemana);
	}

	/**
	 * Modifica a cor da fonte nos labels do cabecalho. A cor da semana e a cor no final de semana.
	 * 
	 * @param corSemana
	 * @param corFinalDeSemana
	 */
	public void setCorFonteLabelsCabecalho(Color corSemana, Color corFinalDeSemana) {
		labelsDiasSemana[0].setForeground(corFinalDeSemana);
		for (int i = 1; i < NR_DIAS_SEMANA - 1; i++) {
			labelsDiasSemana[i].setForeground(corSemana);
		}
		labelsDiasSemana[NR_DIAS_SEMANA - 1].setForeground(corFinalDeSemana);
	}
	
	/**
	 * Modifica a fonte nos labels do cabecalho. A fonte da semana e a fonte no final de semana.
	 * 
	 * @param fonteSemana
	 * @param fonteFinalDeSemana
	 */
	public void setFonteLabelsCabecalho(Font fonteSemana, Font fonteFinalDeSemana) {
		labelsDiasSemana[0].setFont(fonteFinalDeSemana);
		for (int i = 1; i < NR_DIAS_SEMANA - 1; i++) {
			labelsDiasSemana[i].setFont(fonteSemana);
		}
		labelsDiasSemana[NR_DIAS_SEMANA - 1].setFont(fonteFinalDeSemana);
	}
	
	/**
	 * Modificar as fontes dos dias.
	 * 
	 * @param fonteSemana
	 * @param fonteFinalDeSemana
	 */
	public void setFonteLabelsDias(Font fonteSemana, Font fonteFinalDeSemana) {
		this.fonteSemana = fonteSemana;
		this.fonteFinalDeSemana = fonteFinalDeSemana;
		// Reapplied at once so the new fonts show; unlike the colour setters, this method has no
		// flag to defer the refresh.
		selecionarData(dataSelecionada);
	}
	
	/**
	 * Modificar as cores das fontes dos dias.
	 * 
	 * @param corSemana
	 * @param corFinalDeSemana
	 * @param action
	 */
	public void setCorFonteLabelsDias(Color corSemana, Color corFinalDeSemana, boolean action) {
		corFonteSemana = corSemana;
		corFonteFinalDeSemana = corFinalDeSemana;
		// When false, the colours are only stored and show up on the next call to selecionarData,
		// for example after a month change or a click.
		if (action) {
			selecionarData(dataSelecionada);
		}
	}
	
	/**
	 * Modificar a cor de fundo nos labels dos dias. A cor da semana e a cor no final de semana.
	 * 
	 * @param corSemana
	 * @param corFinalDeSemana
	 * @param action
	 */
	public void setCorFundoLabelsDias(Color corSemana, Color corFinalDeSemana, boolean action) {
		corFundoSemana = corSemana;
		corFundoFinalDeSemana = corFinalDeSemana;
		if (action) {
			selecionarData(dataSelecionada);
		}
	}

	/**
	 * Modificar a cor do dia que est&aacute; selecionado.
	 * 
	 * @param cor
	 * @param action
	 */
	public void setCorDiaSelecionado(Color cor, boolean action) {
		corDiaSelecionado = cor;
		if (action) {
			selecionarData(dataSelecionada);
		}
	}
	
	/**
	 * Funcao auxiliar para carregar os labels dos dias.
	 */
	private void carregarLabelsDias() {

		// The month comes from the combo ID (1 to 12) and the year from the spinner model; both
		// must be set before the grid is filled.
		int mes = ccMeses.getSelectedID().intValue();
		int ano = (Integer) csAnos.getModel().getValue();

		int totalDias = (new Data(1, mes, ano).getDiasMes());
		int diaInicial = (new Data(1, mes, ano).getDiaSemana() - 1);
		
		for (int i = 0; i < LABELS_MAX_MES; i++) {
			// Blanks every cell first, so cells outside the month have empty text, which the mouse
			// handler treats as not clickable.
			labelsDias[i].setText("");
		}

		// i walks the cells from day 1's column and j counts the days. A 30-day month starting in
		// column 2 fills indices 2 to 31.
		for (int i = diaInicial, j = 1; j < totalDias + 1; i++, j++) {
			labelsDias[i].setText(Integer.toString(j));
		}
		
		// The stored date is formatted with an unpadded month, for example "3/2024", to match mes
		// + "/" + ano. Only a date in the displayed month is highlighted again.
		if (dataSelecionada != null && dataSelecionada.toString("M/yyyy").equals(mes + "/" + ano)) {
			selecionarData(dataSelecionada);
		}
		else {
			// A date from another month is kept but not shown, so returning to its month
			// highlights it again.
			selecionarData(null);
		}
		
	}

	////////////////////////////////////////////////////////////////////////////////////////////////

	public void escutaCombos(ActionEvent actionEvent) {
		// Any month change rebuilds the grid for the new month.
		carregarLabelsDias();
	}

	public void escutaSpinners(ChangeEvent changeEvent) {
		carregarLabelsDias();
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	
	public void addEventoListener(EscutaCalendarios escutaCalendarios) {
		this.escutasCalendarios.add(escutaCalendarios);
	}

	public void removeEventoListener(EscutaCalendarios escutaCalendarios) {
		this.escutasCalendarios.remove(escutaCalendarios);
	}

	public void dispararEvento() {
		// A separate EventoCalendario carrying the current dataSelecionada is built for each
		// listener.
		for (int i = 0; i < escutasCalendarios.size(); i++) {
			EventoCalendario eventoCalendario = new EventoCalendario(this, dataSelecionada);
			escutasCalendarios.get(i).dispararEvento(eventoCalendario);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////

	private class EscutaMouse implements MouseListener {

		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
		}

		@Override
		public void mouseReleased(MouseEvent e) {

			// Blank cells ignore clicks. On a double click, the first release (click count 1) has
			// already selected the date, so the event carries that date.
			if (!((JLabel) e.getSource()).getText().equals("")) {
				if (e.getClickCount() >= 2) {
					dispararEvento();
				}
				else {
					
					// Releasing on the cell already in the highlight colour does nothing, which
					// avoids rebuilding the same selection.
					if (!((JLabel) e.getSource()).getBackground().equals(corDiaSelecionado)) {

						int mes = ccMeses.getSelectedID().intValue();
						int ano = (Integer) csAnos.getValue();
	
						String dia = ((JLabel) e.getSource()).getText();
						
						try {
							// Pads day and month to two digits; for example, day "7" in month 3 of
							// 2024 becomes "07/03/2024". If parsing fails, the selection is
							// cleared.
							dataSelecionada = new Data((dia.length() == 1 ? "0" + dia : dia) + "/" + (mes < 10 ? "0" + mes : mes) + "/" + ano, "dd/MM/yyyy");
						}
						catch (Exception exception) {
							dataSelecionada = null;
						}
	
						selecionarData(dataSelecionada);
						
						((JLabel) e.getSource()).setOpaque(true);
						
					} 
					
				}
			}

		}

	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * GETS & SETS
	 */

	public boolean isLabelsOpacos() {
		return labelsOpacos;
	}
	
	public JLabel[] getLabelsDiasSemana() {
		return labelsDiasSemana;
	}

	/**
	 * Replacing an array changes which labels the other methods style, but it does not add them to
	 * the panel or attach the mouse listener.
	 */
	public void setLabelsDiasSemana(JLabel[] labelsDiasSemana) {
		this.labelsDiasSemana = labelsDiasSemana;
	}

	public JLabel[] getLabelsDias() {
		return labelsDias;
	}

	public void setLabelsDias(JLabel[] labelsDias) {
		this.labelsDias = labelsDias;
	}
	
	public MComboBox getCcMeses() {
		return ccMeses;
	}

	public void setCcMeses(MComboBox ccMeses) {
		this.ccMeses = ccMeses;
	}
	
	public MSpinner getCsAnos() {
		return csAnos;
	}
	
	public void setCsAnos(MSpinner csAnos) {
		this.csAnos = csAnos;
	}

	public int getLarguraLabels() {
		return larguraLabels;
	}
	
	public void setLarguraLabels(int larguraLabels) {
		this.larguraLabels = larguraLabels;
		// Each geometry setter re-runs desenharObjetos, which repositions every child and resizes
		// the panel.
		desenharObjetos();
	}

	public int getAlturaLabels() {
		return alturaLabels;
	}

	public void setAlturaLabels(int alturaLabels) {
		this.alturaLabels = alturaLabels;
		desenharObjetos();
	}

	public int getEspacamentoHorizontal() {
		return espacamentoHorizontal;
	}
	
	public void setEspacamentoHorizontal(int espacamentoHorizontal) {
		this.espacamentoHorizontal = espacamentoHorizontal;
		desenharObjetos();
	}
	
	public int getEspacamentoVertical() {
		return espacamentoVertical;
	}
	
	public void setEspacamentoVertical(int espacamentoVertical) {
		this.espacamentoVertical = espacamentoVertical;
		desenharObjetos();
	}
	
	public Data getDataSelecionada() {
		return dataSelecionada;
	}
	
	public void setDataSelecionada(Data dataSelecionada) {
		// Only stores the date; nothing is highlighted until selecionarData or a month or year
		// change runs.
		this.dataSelecionada = dataSelecionada;
	}
	
	public Color getCorFundoSemana() {
		return corFundoSemana;
	}
	
	public Color getCorFundoFinalDeSemana() {
		return corFundoFinalDeSemana;
	}
	
	public Color getCorFonteSemana() {
		return corFonteSemana;
	}
	
	public Color getCorFonteFinalDeSemana() {
		return corFonteFinalDeSemana;
	}
	
	public Color getCorDiaSelecionado() {
		return corDiaSelecionado;
	}
	
	public Font getFonteSemana() {
		return fonteSemana;
	}
	
	public Font getFonteFinalDeSemana() {
		return fonteFinalDeSemana;
	}
	
}
