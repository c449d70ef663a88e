/*
 * Wraps a JFreeChart XY chart in a transparent Swing panel. It offers one-call setters that style
 * the title, both axes, gridlines and backgrounds, plus sizing, positioning and image export.
 * Nothing here creates the chart, ChartPanel, plot or axes. They must be assigned through the
 * setters, or through the protected fields by an extending class, before any styling or sizing
 * call, or that call throws NullPointerException. The stored width and height feed both the
 * ChartPanel's preferred size and this panel's bounds, so the size is set before the position.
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
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.TextTitle;

public class BaseGraficoXY extends JPanel{

	private static final long serialVersionUID = 1L;

	protected JFreeChart freeChart;
	protected ChartPanel chartPanel;
	protected XYPlot xyPlot;
	protected ValueAxis valueAxisX;
	protected ValueAxis valueAxisY;
	/**
	 * Chart size in pixels. This panel's bounds are always 5 pixels taller than the chart, so the
	 * defaults give bounds of 200 by 205.
	 */
	protected int alturaGrafico = 200;
	protected int larguraGrafico = 200;
	
	public BaseGraficoXY() {
		// Non-opaque so the parent container shows through wherever the chart does not paint, such
		// as the extra 5 pixels of height.
		setOpaque(false);
	}
	
	public void setPosicao(int x, int y) {
		// Uses the last stored size, so call setSize first when both change; otherwise the
		// defaults or older values are used.
		setBounds(x, y, larguraGrafico, alturaGrafico+5);
	}
	
	/**
	 * Overrides Component.setSize but does not resize this panel. It only records the size and
	 * sets the ChartPanel's preferred size; the bounds change only on a later setPosicao or
	 * setLimites.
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
		
		// The size is stored first so these bounds use the new values. For example, (10, 20, 300,
		// 150) gives a 300 by 155 panel at (10, 20).
		setBounds(x, y, larguraGrafico, alturaGrafico+5);
	}
	
	public void setIntervaloEixos(double xMin, double xMax, double yMin, double yMax) {
		// In JFreeChart, giving an axis a fixed range turns off its auto-range, so this overrides
		// an earlier setAutoZoom(true). A minimum above its maximum makes Range throw
		// IllegalArgumentException.
		valueAxisX.setRange(xMin, xMax);
		valueAxisY.setRange(yMin, yMax);
	}
	
	public void addSubTitulo(TextTitle textTitle) {
		freeChart.addSubtitle(textTitle);
	}
	
	public void removerLegendasSubtitulos() {
		// JFreeChart keeps the legend in its subtitle list, so this also removes the legend.
		freeChart.clearSubtitles();
	}
	
	public void setBackgroundBaseColor(Color cor) {
		freeChart.setBackgroundPaint(cor);
	}
	
	public void setBackgroundPlotColor(Color cor) {
		xyPlot.setBackgroundPaint(cor);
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
		// With auto-range on, zero need not be included, so the Y axis zooms to the data; values
		// from 95 to 105 are not stretched down to 0. The cast throws ClassCastException if the Y
		// axis is not a NumberAxis.
		valueAxisY.setAutoRange(valor);
		((NumberAxis)valueAxisY).setAutoRangeIncludesZero(!valor);
		
	}
	
	public void setFontTitulo(Font fonte) {
		// getTitle returns null when the chart has no main title; this and the next three title
		// setters then throw NullPointerException.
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
		xyPlot.setDomainGridlineStroke(new BasicStroke(gridX));
		xyPlot.setRangeGridlineStroke(new BasicStroke(gridY));
	}
	
	public void setColorGridLine(Color gridX, Color gridY) {
		xyPlot.setDomainGridlinePaint(gridX);
		xyPlot.setRangeGridlinePaint(gridY);
	}
	
	public void setVisibleGrid(boolean gridX, boolean gridY) {
		xyPlot.setDomainGridlinesVisible(gridX);
		xyPlot.setRangeGridlinesVisible(gridY);
	}
	
	/**
	 * The image format is the last three characters of the name, e.g. "grafico.png" gives "png".
	 * Any exception, including a name shorter than three characters, gives false, and so does a
	 * format with no writer, such as "peg".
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
		// The two-argument overload draws onto an image with an alpha channel, and nothing is
		// written to disk.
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
		// Only swaps the reference. The ChartPanel keeps its own chart, and the plot and axis
		// fields are not re-read from the new chart.
		this.freeChart = freeChart;
	}

	public ValueAxis getValueAxisX() {
		return valueAxisX;
	}

	public void setValueAxisX(ValueAxis valueAxisX) {
		this.valueAxisX = valueAxisX;
	}

	public ValueAxis getValueAxisY() {
		return valueAxisY;
	}

	public void setValueAxisY(ValueAxis valueAxisY) {
		this.valueAxisY = valueAxisY;
	}

	public XYPlot getXyPlot() {
		return xyPlot;
	}

	public void setXyPlot(XYPlot xyPlot) {
		this.xyPlot = xyPlot;
	}

}
