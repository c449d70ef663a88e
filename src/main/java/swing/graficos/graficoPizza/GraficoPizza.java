/*
 * Wraps a JFreeChart pie chart, flat or 3D, built around one DefaultPieDataset, and passes simple
 * display options straight to its PiePlot.
 */
package swing.graficos.graficoPizza;

import java.awt.Color;
import java.awt.Dimension;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

import swing.graficos.BaseGraficoTorta;

public class GraficoPizza extends BaseGraficoTorta {

	private static final long serialVersionUID = 1L;

	// VARIAVEIS
	private DefaultPieDataset dataset;

	// CONSTRUTOR
	public GraficoPizza(String titulo, boolean tresD, boolean legenda) {
		dataset = new DefaultPieDataset();

		if (tresD)
			freeChart = ChartFactory.createPieChart3D(titulo, dataset, legenda, false, false);
		else
			freeChart = ChartFactory.createPieChart(titulo, dataset, legenda, false, false);

		chartPanel = new ChartPanel(freeChart);
		chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));
		
		piePlot = (PiePlot) freeChart.getPlot();
		piePlot.setCircular(true);

		add(chartPanel);
	}

	// Adiciona um item na sessão
	public void addItem(String sessao, double porcentagem) {
		// Setting an existing section replaces its value; slices are sized by their share of the
		// total, so values need not add up to 100.
		dataset.setValue(sessao, porcentagem);
	}
	
	public void clear(){
		dataset.clear();
	}
	
	// Se true a sessão do gráfico fica perfeitamente circular
	public void setCircular(boolean valor){
		piePlot.setCircular(valor);
	}

	// Mostra ou oculta as porcentagens nos rótulos das sessões
	public void setVisiblePorcentagens(boolean porcentagem){
		if(porcentagem)
			piePlot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} ({2})"));
		else
			piePlot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}"));
	}

	// Transparência do gráfico
	public void setTransparencia(float valor){
		piePlot.setForegroundAlpha(valor);
	}
	
	// Define o angulo do começo do gráfico
	public void setAngulo(double angulo){
		piePlot.setStartAngle(angulo);
	}

	// Define a Cor da sessão
	public void setSessaoColor(String sessao, Color cor){
		// The colour is tied to the section key, not its position, so it can be set before the
		// section is added.
		piePlot.setSectionPaint(sessao, cor);
	}
	
	@Override
	public PiePlot getPiePlot() {
		return piePlot;
	}

	@Override
	public void setPiePlot(PiePlot piePlot) {
		// Later setters in this class act on the plot given here.
		this.piePlot = piePlot;
	}

	public DefaultPieDataset getDataset() {
		return dataset;
	}

	public void setDataset(DefaultPieDataset dataset) {
		this.dataset = dataset;
		// The plot is switched too, so addItem and clear then act on what is shown.
		piePlot.setDataset(dataset);
	}

}
