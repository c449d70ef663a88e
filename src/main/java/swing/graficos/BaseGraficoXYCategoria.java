/*
 * Puts a JFreeChart category chart (a category X axis with a numeric Y axis) inside a transparent
 * Swing panel. It provides setters for title, axis, gridline and background styling, plus sizing,
 * positioning and image export. The chart, ChartPanel, CategoryPlot and both axes are never built
 * here. They must be supplied through the setters or the protected fields before any other call,
 * or that call throws NullPointerException. The stored width and height set the ChartPanel's
 * preferred size and, with 5 extra pixels of height, this panel's bounds.
 */
package swing.graficos;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.title.TextTitle;

public class BaseGraficoXYCategoria extends JPanel{

	private static final long serialVersionUID = 1L;

	protected JFreeChart freeChart;
	protected ChartPanel chartPanel;
	protected CategoryPlot categoryPlot;
	protected CategoryAxis valueAxisX;
	protected ValueAxis valueAxisY;
	/**
	 * Default chart size; with the 5 extra pixels the panel's bounds default to 200 by 205.
	 */
	protected int alturaGrafico = 200;
	protected int larguraGrafico = 200;

	public BaseGraficoXYCategoria() {
		// Transparent so the container's background shows in any area the chart leaves unpainted.
		setOpaque(false);
	}

	public void setPosicao(int x, int y) {
		// Relies on the size stored by an earlier setSize or setLimites; without one it uses 200
		// by 200.
		setBounds(x, y, larguraGrafico, alturaGrafico+5);
	}

	/**
	 * Shadows Component.setSize without resizing the panel itself; the new size reaches the bounds
	 * only on the next setPosicao or setLimites.
	 */
	public void setSize(int largura, int altura) {

		this.larguraGrafico = largura;
		this.alturaGrafico = altura;

		chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));
	}

	public void setLimites(int x, int y, int largura, int altura) {

		this.larguraGrafico = largura;
		this.alturaGrafico = altura;

		chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));

		// Runs after the fields are updated. For example, (0, 0, 400, 250) yields bounds of 400 by
		// 255 at the origin.
		setBounds(x, y, larguraGrafico, alturaGrafico+5);
	}

	public void setIntervaloEixos(double yMin, double yMax) {
		// Only the Y axis takes a range, because a CategoryAxis spreads categories over the width
		// instead of a numeric range. Fixing the range switches auto-range off, and a minimum
		// greater than the maximum throws IllegalArgumentException.
		valueAxisY.setRange(yMin, yMax);
	}

	public void addSubTitulo(TextTitle textTitle) {
		freeChart.addSubtitle(textTitle);
	}

	public void removerLegendasSubtitulos() {
		// The legend is stored among JFreeChart's subtitles, so it disappears along with any added
		// TextTitle.
		freeChart.clearSubtitles();
	}

	public void setBackgroundBaseColor(Color cor) {
		freeChart.setBackgroundPaint(cor);
	}

	public void setBackgroundPlotColor(Color cor) {
		categoryPlot.setBackgroundPaint(cor);
	}

	public void setFontLegendaEixoXY(Font eixoX, Font eixoY) {
		valueAxisX.setLabelFont(eixoX);
		valueAxisY.setLabelFont(eixoY);
	}

	public void setForegroundColorLegendaEixoXY(Color eixoX, Color eixoY) {
		valueAxisX.setLabelPaint(eixoX);
		valueAxisY.setLabelPaint(eixoY);
	}

	public void setAutoZoom(boolean valor) {
		// Turning auto-range on also drops the forced zero, so the axis fits the data, e.g. 95 to
		// 105 instead of 0 to 105. A Y axis that is not a NumberAxis makes the cast throw
		// ClassCastException.
		valueAxisY.setAutoRange(valor);
		((NumberAxis)valueAxisY).setAutoRangeIncludesZero(!valor);
	}

	public void setFontTitulo(Font fonte) {
		// This and the other title setters throw NullPointerException when the chart has no main
		// title, since getTitle then returns null.
		freeChart.getTitle().setFont(fonte);
	}

	public void setBackgroundColorTitulo(Color cor) {
		freeChart.getTitle().setBackgroundPaint(cor);
	}

	public void setToolTipTitulo(String toolTip) {
		freeChart.getTitle().setToolTipText(toolTip);
	}

	public void setForegroundColorTitulo(Color cor) {
		freeChart.getTitle().setPaint(cor);
	}

	public void setColorEixoLineEixoXY(Color eixoX, Color eixoY) {
		valueAxisX.setAxisLinePaint(eixoX);
		valueAxisY.setAxisLinePaint(eixoY);
	}

	public void setStrokeEixoLineEixoXY(float eixoX, float eixoY) {
		valueAxisX.setAxisLineStroke(new BasicStroke(eixoX));
		valueAxisY.setAxisLineStroke(new BasicStroke(eixoY));
	}

	public void setVisibleEixoLineEixoXY(boolean eixoX, boolean eixoY) {
		valueAxisX.setAxisLineVisible(eixoX);
		valueAxisY.setAxisLineVisible(eixoY);
	}

	public void setFonteTickEixoXY(Font tickX, Font tickY) {
		valueAxisX.setTickLabelFont(tickX);
		valueAxisY.setTickLabelFont(tickY);
	}

	public void setForegroundColorTickEixoXY(Color tickX, Color tickY) {
		valueAxisX.setTickLabelPaint(tickX);
		valueAxisY.setTickLabelPaint(tickY);
	}

	public void setVisibleTickEixoXY(boolean tickX, boolean tickY) {
		valueAxisX.setTickLabelsVisible(tickX);
		valueAxisY.setTickLabelsVisible(tickY);
	}

	public void setStrockeTickMarkEixoXY(float markX, float markY) {
		valueAxisX.setTickMarkStroke(new BasicStroke(markX));
		valueAxisY.setTickMarkStroke(new BasicStroke(markY));
	}

	public void setForegroundColorTickMarkEixoXY(Color markX, Color markY) {
		valueAxisX.setTickMarkPaint(markX);
		valueAxisY.setTickMarkPaint(markY);
	}

	public void setVisibleTickMarkEixoXY(boolean markX, boolean markY) {
		valueAxisX.setTickMarksVisible(markX);
		valueAxisY.setTickMarksVisible(markY);
	}

	public void setStrokeGridLine(float gridX, float gridY) {
		categoryPlot.setDomainGridlineStroke(new BasicStroke(gridX));
		categoryPlot.setRangeGridlineStroke(new BasicStroke(gridY));
	}

	public void setColorGridLine(Color gridX, Color gridY) {
		categoryPlot.setDomainGridlinePaint(gridX);
		categoryPlot.setRangeGridlinePaint(gridY);
	}

	public void setVisibleGrid(boolean gridX, boolean gridY) {
		categoryPlot.setDomainGridlinesVisible(gridX);
		categoryPlot.setRangeGridlinesVisible(gridY);
	}

	/**
	 * Format comes from the last three characters of the name, e.g. "barras.jpg" gives "jpg". Any
	 * exception, including a name shorter than three characters, gives false, and so does a format
	 * with no writer, such as "peg".
	 */
	public boolean exportarImagem(String arquivo, int largura, int altura) {
		try {
			// JPEG has no alpha, so a .jpg export draws the chart onto an RGB image.
			BufferedImage imagem = arquivo.endsWith("jpg") ? freeChart.createBufferedImage(largura, altura, BufferedImage.TYPE_INT_RGB, null) : freeChart.createBufferedImage(largura, altura);
			File file = new File(arquivo);
			if (!ImageIO.write(imagem, arquivo.substring(arquivo.length()-3, arquivo.length()), file)) {
				return false;
			}
		} catch(Exception e) {
			return false;
		}
		return true;
	}

	public BufferedImage criarImagem(int largura, int altura) {
		// Produces an image with an alpha channel and leaves saving it to the caller.
		return freeChart.createBufferedImage(largura, altura);
	}

	public ChartPanel getChartPanel() {
		return chartPanel;
	}

	public void setChartPanel(ChartPanel chartPanel) {
		this.chartPanel = chartPanel;
	}

	public JFreeChart getFreeChart() {
		return freeChart;
	}

	public void setFreeChart(JFreeChart freeChart) {
		// Replacing the chart updates neither the ChartPanel nor the plot and axis fields, so the
		// related setters must be called to keep them consistent.
		this.freeChart = freeChart;
	}

	public ValueAxis getValueAxisY() {
		return valueAxisY;
	}

	public void setValueAxisY(ValueAxis valueAxisY) {
		this.valueAxisY = valueAxisY;
	}

	public CategoryPlot getCategoryPlot() {
		return categoryPlot;
	}

	public void setCategoryPlot(CategoryPlot categoryPlot) {
		this.categoryPlot = categoryPlot;
	}

	public CategoryAxis getValueAxisX() {
		return valueAxisX;
	}

	public void setValueAxisX(CategoryAxis valueAxisX) {
		this.valueAxisX = valueAxisX;
	}
}
