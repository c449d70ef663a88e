package swing.graficos.graficoLinearCategoria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import swing.graficos.BaseGraficoXYCategoria;

/**
 * Line chart over categories: row keys are series and column keys are categories.
 */
public class GraficoLinearCategoria extends BaseGraficoXYCategoria {

	private static final long serialVersionUID = 1L;

	private DefaultCategoryDataset categoryDataset;

	// Setando o padrão
	public GraficoLinearCategoria(String titulo, String eixoX, String eixoY) {
		categoryDataset = new DefaultCategoryDataset();

		freeChart = ChartFactory.createLineChart(titulo, eixoX, eixoY, categoryDataset, PlotOrientation.VERTICAL, true, true, false);

		chartPanel = new ChartPanel(freeChart);
		chartPanel.setPreferredSize(new java.awt.Dimension(larguraGrafico, alturaGrafico));

		categoryPlot = (CategoryPlot) freeChart.getPlot();
		
		valueAxisX = categoryPlot.getDomainAxis();
		valueAxisY = categoryPlot.getRangeAxis();
		
		add(chartPanel);
	}

	public void addItemSerie(double y, String categoria, String serie) {
		// Adding a value for an existing series and category pair replaces the old value.
		categoryDataset.addValue(y, serie, categoria);
	}
	
	/**
	 * The name is searched among the column (category) keys, and the column position is passed to
	 * the renderer as a series index.
	 */
	public void setColorSerieColuna(String serie, Color cor) {
		try {
			for(int i=0;i<categoryDataset.getColumnCount();i++){
				if(categoryDataset.getColumnKey(i).equals(serie)){
					categoryPlot.getRenderer().setSeriesPaint(i, cor);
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
					categoryPlot.getRenderer().setSeriesItemLabelFont(i, fonte);
					break;
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Series are row keys, so the row position is the renderer's series index.
	 */
	public void setColorSerieLinha(String serie, Color cor) {
		try {
			for(int i=0;i<categoryDataset.getRowCount();i++){
				if(categoryDataset.getRowKey(i).equals(serie)){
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
		// Removes all values. Renderer settings stay keyed by index.
		categoryDataset.clear();
	}
	
	public DefaultCategoryDataset getCategoryDataset() {
		return categoryDataset;
	}

	public void setCategoryDataset(DefaultCategoryDataset categoryDataset) {
		this.categoryDataset = categoryDataset;
	}

}
