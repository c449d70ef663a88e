/*
 * Wraps a JFreeChart category line chart whose rows are series and whose columns are categories,
 * both held in one DefaultCategoryDataset. Colour and label font can be set per series, through
 * the renderer's own per-series settings. They can also be set per category, through two maps that
 * the inner renderer checks first when painting each item.
 */
package swing.graficos.graficoLinearCategoria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Paint;
import java.util.HashMap;
import java.util.Map;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

import swing.graficos.BaseGraficoXYCategoria;

public class GraficoLinearCategoria extends BaseGraficoXYCategoria {

	private static final long serialVersionUID = 1L;

	private DefaultCategoryDataset categoryDataset;
	// Cores e fontes por categoria (coluna), usadas antes das da serie
	private Map<Comparable, Color> coresColuna = new HashMap<Comparable, Color>();
	private Map<Comparable, Font> fontesColuna = new HashMap<Comparable, Font>();

	// Classe para reescrever os metodos getItemPaint e getItemLabelFont
	private class RendererColuna extends LineAndShapeRenderer {

		private static final long serialVersionUID = 1L;

		public RendererColuna() {
			// Lines on, point shapes off.
			super(true, false);
		}

		public Paint getItemPaint(int row, int column) {
			// A category colour wins over the series paint; with no entry for this category the
			// renderer's normal per-series paint is used.
			Color cor = coresColuna.get(categoryDataset.getColumnKey(column));
			return cor != null ? cor : super.getItemPaint(row, column);
		}

		public Font getItemLabelFont(int row, int column) {
			Font fonte = fontesColuna.get(categoryDataset.getColumnKey(column));
			return fonte != null ? fonte : super.getItemLabelFont(row, column);
		}
	}

	// Setando o padrão
	public GraficoLinearCategoria(String titulo, String eixoX, String eixoY) {
		categoryDataset = new DefaultCategoryDataset();

		freeChart = ChartFactory.createLineChart(titulo, eixoX, eixoY, categoryDataset, PlotOrientation.VERTICAL, true, true, false);

		chartPanel = new ChartPanel(freeChart);
		chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));

		categoryPlot = (CategoryPlot) freeChart.getPlot();
		// The factory's renderer keeps colours and fonts per series only; this one, with the same
		// tooltips, also takes them per category.
		RendererColuna rendererColuna = new RendererColuna();
		// Read from the factory's renderer before setRenderer replaces it, because afterwards
		// getRenderer returns the new one.
		rendererColuna.setBaseToolTipGenerator(categoryPlot.getRenderer().getBaseToolTipGenerator());
		categoryPlot.setRenderer(rendererColuna);
		
		valueAxisX = categoryPlot.getDomainAxis();
		valueAxisY = categoryPlot.getRangeAxis();
		
		add(chartPanel);
	}

	public void addItemSerie(double y, String categoria, String serie) {
		// Series is the row key and category the column key; adding the same pair again replaces
		// its value.
		categoryDataset.addValue(y, serie, categoria);
	}
	
	/**
	 * The name is searched among the column (category) keys, and the colour is kept for that
	 * category's points and the line segments that end at them.
	 */
	public void setColorSerieColuna(String serie, Color cor) {
		try {
			// Only a category already in the dataset can get a colour, so call this after its
			// values are added; any exception is swallowed.
			for(int i=0;i<categoryDataset.getColumnCount();i++){
				if(categoryDataset.getColumnKey(i).equals(serie)){
					coresColuna.put(categoryDataset.getColumnKey(i), cor);
					// The map is not renderer state, so nothing else would tell the chart to
					// repaint.
					freeChart.fireChartChanged();
					break;
				}
			}
		} catch (Exception e) {
		}
	}
	
	public void setFontSerieColuna(String serie, Font fonte) {
		try {
			for(int i=0;i<categoryDataset.getColumnCount();i++){
				if(categoryDataset.getColumnKey(i).equals(serie)){
					fontesColuna.put(categoryDataset.getColumnKey(i), fonte);
					freeChart.fireChartChanged();
					break;
				}
			}
		} catch (Exception e) {
		}
	}
	
	public void setColorSerieLinha(String serie, Color cor) {
		try {
			for(int i=0;i<categoryDataset.getRowCount();i++){
				if(categoryDataset.getRowKey(i).equals(serie)){
					// setSeriesPaint notifies the chart by itself, so no explicit redraw is needed
					// here.
					categoryPlot.getRenderer().setSeriesPaint(i, cor);
					break;
				}
			}
		} catch (Exception e) {
		}
	}
	
	public void setFontSerieLinha(String serie, Font fonte) {
		try {
			for(int i=0;i<categoryDataset.getRowCount();i++){
				if(categoryDataset.getRowKey(i).equals(serie)){
					categoryPlot.getRenderer().setSeriesItemLabelFont(i, fonte);
					break;
				}
			}
		} catch (Exception e) {
		}
	}
	
	public void clear(){
		// Removes all rows and columns; category colours and fonts stay in the maps and apply
		// again if a category with the same key comes back.
		categoryDataset.clear();
	}
	
	public DefaultCategoryDataset getCategoryDataset() {
		return categoryDataset;
	}

	public void setCategoryDataset(DefaultCategoryDataset categoryDataset) {
		this.categoryDataset = categoryDataset;
		// The inner renderer reads categoryDataset for column keys, so it follows the new dataset
		// as well.
		categoryPlot.setDataset(categoryDataset);
	}

}
