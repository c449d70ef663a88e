/*
 * Wraps a JFreeChart XY line chart in a panel whose data lives in one XYSeriesCollection, where
 * points are grouped into series found by their description. addValor appends points and creates a
 * series the first time a name is seen. The two regression methods fit a line or a power curve to
 * one series chosen by index. They sample the fit between that series' smallest and largest X and
 * append the samples as a new series drawn without shapes. The colour and visibility setters find
 * a series by name and set renderer options by its position, so they only take effect once that
 * series exists.
 */
package swing.graficos.graficoLinear;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.function.LineFunction2D;
import org.jfree.data.function.PowerFunction2D;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.statistics.Regression;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import swing.graficos.BaseGraficoXY;

public class GraficoLinear extends BaseGraficoXY {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by the plot and every method here; positions in this collection are what the
	 * renderer's per-series settings refer to.
	 */
	private XYSeriesCollection xySeriesCollection;
	private XYLineAndShapeRenderer renderer;
	
	// CONSTRUTOR
	public GraficoLinear(String titulo, String eixoX, String eixoY){
		xySeriesCollection = new XYSeriesCollection();
		// Kept as a field and installed as the plot's renderer, so its per-series paint, stroke
		// and shape settings are what the chart draws.
		renderer = new XYLineAndShapeRenderer();
		
		// Cria os dados do gráfico
		freeChart = ChartFactory.createXYLineChart(titulo, eixoX, eixoY, xySeriesCollection, PlotOrientation.VERTICAL, true, true, false);

		// Cria o Painel de Controle
		chartPanel = new ChartPanel(freeChart);
		chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));
		
		xyPlot = freeChart.getXYPlot();
		
		//--Cria eixos ----------
    	valueAxisX = xyPlot.getDomainAxis();
    	valueAxisY = xyPlot.getRangeAxis();
    
    	//---Define cor das Series--
    	xyPlot.setRenderer(renderer);
    	
    	add(chartPanel);
	}
	
	// Adiciona os valores
	public void addValor(double x, double y, String nomeSerie){		
		// Declared outside the loop so its end value tells the outcome: it stops below the size on
		// a match and equals the size when no series has this name, including when the collection
		// is empty.
		int i=0;
		for(i=0;i<xySeriesCollection.getSeries().size();i++){
			if(((XYSeries) xySeriesCollection.getSeries().get(i)).getDescription().equals(nomeSerie)){
				((XYSeries) xySeriesCollection.getSeries().get(i)).add(x, y);
				break;
			}
		}
		
		if(i == xySeriesCollection.getSeries().size()){
			// The name serves as both key and description, and the lookup above compares
			// descriptions.
			XYSeries xySeries = new XYSeries(nomeSerie);
			xySeries.setDescription(nomeSerie);
			xySeries.add(x, y);
			xySeriesCollection.addSeries(xySeries);
		}
	}
	
    //--Regressão Linear-----
    // Retorna um vetor com a formula da reta. Formula = (x * vetor[1] + vetor[0])
    public double[] calculaRetaRegressao(int serie, String nomeSerie, Color cor, float grossura, int quantidadePontos){
    	try{
    		// Gives [intercept, slope] for the series at index serie; any exception on the way,
    		// such as a bad index, is caught below and turns into a null return.
    		double[] coefficients = Regression.getOLSRegression(xySeriesCollection, serie);
    		LineFunction2D d = new LineFunction2D(coefficients[0], coefficients[1]);
    		
    		// Pega o maior e o menor valor de X
    		double xMin = xySeriesCollection.getSeries(serie).getX(0).doubleValue();
    		double xMax = xySeriesCollection.getSeries(serie).getX(0).doubleValue();
    		// Scans every point rather than relying on order; for X values 3, 1, 5 this gives xMin
    		// 1 and xMax 5.
    		for(int i=1;i<xySeriesCollection.getSeries(serie).getItemCount();i++){
    			if(xySeriesCollection.getSeries(serie).getX(i).doubleValue() < xMin)
    				xMin = xySeriesCollection.getSeries(serie).getX(i).doubleValue();
    			
    			if(xySeriesCollection.getSeries(serie).getX(i).doubleValue() > xMax)
    				xMax = xySeriesCollection.getSeries(serie).getX(i).doubleValue();
    		}
    		
    		// quantidadePontos samples from xMin to xMax. Two are enough for a straight line: for X
    		// from 1 to 5 with coefficients [2, 3], the points are (1,5) and (5,17).
    		XYDataset regressionData = DatasetUtilities.sampleFunction2D(d, xMin, xMax, quantidadePontos, nomeSerie);
    		
    		// Cria uma Series para colocar como a outra
			XYSeries xySeries = new XYSeries(nomeSerie);
			xySeries.setDescription(nomeSerie);
			// Copies the single sampled series into the shared collection so the fit is drawn on
			// the same plot and axes as the data.
			for(int i=0; i < regressionData.getItemCount(0); i++){
				xySeries.add(regressionData.getXValue(0,i), regressionData.getYValue(0,i));
			}
			
			// Must come before the renderer calls: the new series is last, so getSeriesCount()-1
			// is its index only after this add.
			xySeriesCollection.addSeries(xySeries);
			
			renderer.setSeriesPaint(xySeriesCollection.getSeriesCount()-1,cor);
			
			renderer.setSeriesStroke(xySeriesCollection.getSeriesCount()-1, new BasicStroke(grossura));
			
			// Hides point markers so the fit shows as a plain line of the given colour and
			// thickness.
			renderer.setSeriesShapesVisible(xySeriesCollection.getSeriesCount()-1, false);
			
    		return coefficients;
    	}catch (Exception e) {
    		return null;
		}
    }
    
    public double[] calculaCurvaRegressao(int serie, String nomeSerie, Color cor, float grossura, int quantidadePontos){
    	try{
    		// Fits y = a * x^b and returns [a, b]; as with the line, any failure, including a
    		// quantidadePontos the sampler rejects, ends in null.
    		double[] coefficients = Regression.getPowerRegression(xySeriesCollection, serie);
    		PowerFunction2D d = new PowerFunction2D(coefficients[0], coefficients[1]);
    		
    		// Pega o maior e o menor valor de X
    		double xMin = xySeriesCollection.getSeries(serie).getX(0).doubleValue();
    		double xMax = xySeriesCollection.getSeries(serie).getX(0).doubleValue();
    		for(int i=1;i<xySeriesCollection.getSeries(serie).getItemCount();i++){
    			if(xySeriesCollection.getSeries(serie).getX(i).doubleValue() < xMin)
    				xMin = xySeriesCollection.getSeries(serie).getX(i).doubleValue();
    			
    			if(xySeriesCollection.getSeries(serie).getX(i).doubleValue() > xMax)
    				xMax = xySeriesCollection.getSeries(serie).getX(i).doubleValue();
    		}

    		// A curve needs many samples. The step is (xMax-xMin)/(quantidadePontos-1), so X from 1
    		// to 100 with 100 points is sampled every 1.0.
    		XYDataset regressionData = DatasetUtilities.sampleFunction2D(d, xMin, xMax, quantidadePontos, nomeSerie);

    		// Cria uma Series para colocar como a outra
			XYSeries xySeries = new XYSeries(nomeSerie);
			xySeries.setDescription(nomeSerie);
			for(int i=0; i < regressionData.getItemCount(0); i++){
				xySeries.add(regressionData.getXValue(0,i), regressionData.getYValue(0,i));
			}
			
			// The curve carries nomeSerie as its description, so addValor and the name-based
			// setters can find it, with the first match in collection order winning.
			xySeriesCollection.addSeries(xySeries);
			
			renderer.setSeriesPaint(xySeriesCollection.getSeriesCount()-1,cor);
			
			renderer.setSeriesStroke(xySeriesCollection.getSeriesCount()-1, new BasicStroke(grossura));
			
			renderer.setSeriesShapesVisible(xySeriesCollection.getSeriesCount()-1, false);
			
    		return coefficients;
    	}catch (Exception e) {
    		return null;
		}
    }

    // Muda a cor de uma serie expecifica
    public void setCorSerie(Color cor, String nomeSerie){
    	for(int i=0;i<xySeriesCollection.getSeries().size();i++){
			if(((XYSeries) xySeriesCollection.getSeries().get(i)).getDescription().equals(nomeSerie)){
    			// Goes through the plot's renderer, which is the renderer field unless the plot
    			// was given another one.
    			xyPlot.getRenderer().setSeriesPaint(i, cor);
    			return;
			}
    	}
    }
    
    public void clear(){
    	// Renderer settings are kept by index, so a series added later at the same position takes
    	// on the old colour, stroke and visibility.
    	xySeriesCollection.removeAllSeries();
    }
    
    public void setVisibleLinhaSerie(String nomeSerie, boolean valor){
    	for(int i=0;i<xySeriesCollection.getSeries().size();i++){
			if(((XYSeries) xySeriesCollection.getSeries().get(i)).getDescription().equals(nomeSerie)){
    			// Only the first series with this description is affected; an unknown name changes
    			// nothing.
    			renderer.setSeriesLinesVisible(i, valor);
    			break;
			}
    	}
    }

    public void setVisiblePontosSerie(String nomeSerie, boolean valor){
    	for(int i=0;i<xySeriesCollection.getSeries().size();i++){
			if(((XYSeries) xySeriesCollection.getSeries().get(i)).getDescription().equals(nomeSerie)){
    			renderer.setSeriesShapesVisible(i, valor);
    			break;
			}
    	}
    }

	public XYSeriesCollection getXySeriesCollection() {
		return xySeriesCollection;
	}

	public void setXySeriesCollection(XYSeriesCollection xySeriesCollection) {
		this.xySeriesCollection = xySeriesCollection;
		// The plot is pointed at the new collection too, so later additions and fits appear on
		// screen.
		xyPlot.setDataset(xySeriesCollection);
	}


}
