package swing.graficos.graficoDerivacao;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.xy.DeviationRenderer;
import org.jfree.data.xy.YIntervalSeries;
import org.jfree.data.xy.YIntervalSeriesCollection;

import swing.graficos.BaseGraficoXY;

/**
 * XY line chart that shades each point's Y interval. Series are identified by their description,
 * which addValor sets equal to the name.
 */
public class GraficoDerivacao extends BaseGraficoXY {

    private static final long serialVersionUID = 1L;
    private YIntervalSeriesCollection yIntervalSeriesCollection = new YIntervalSeriesCollection();
    /**
     * Lines are drawn and point shapes are not.
     */
    private DeviationRenderer renderer = new DeviationRenderer(true, false);

    public GraficoDerivacao(String titulo, String eixoX, String eixoY) {
        // Criação do gráfico
        freeChart = ChartFactory.createXYLineChart(titulo, eixoX, eixoY, yIntervalSeriesCollection, PlotOrientation.VERTICAL, true, true, false);
        // Adiciona o gráfico no chartPanel
        chartPanel = new ChartPanel(freeChart);
        chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));
        //Cria as orientações dos eixos
        xyPlot = freeChart.getXYPlot();
        valueAxisX = xyPlot.getDomainAxis();
        valueAxisY = xyPlot.getRangeAxis();
        // Setta o renderizador ao plot do gráfico
        xyPlot.setRenderer(renderer);
        add(chartPanel);
    }

    /**
     * Adiciona um valor a uma das séries do gráfico
     *
     * @param double x : Valor no eixo X
     * @param double y : Valor no eixo Y
     * @param double yMin : Valor mínimo desse ponto no eixo Y
     * @param double yMax : Valor máximo desse ponto no eixo Y
     * @param String nomeSerie: Nome da série a qual deverá ser adicionado esse
     * ponto. É o nome que será mostrado na legenda
     */
    public void addValor(double x, double y, double yMin, double yMax, String nomeSerie) {
        // i is declared outside the loop: after a break it is below the count, and it equals the
        // count only when no series matched.
        int i = 0;
        for (i = 0; i < yIntervalSeriesCollection.getSeriesCount(); i++) {
            if (yIntervalSeriesCollection.getSeries(i).getDescription().equals(nomeSerie)) {
                // yMin and yMax bound the shaded band. For example, x=1, y=10, yMin=8, yMax=12
                // shades from 8 to 12 around the line point at 10.
                yIntervalSeriesCollection.getSeries(i).add(x, y, yMin, yMax);
                break;
            }
        }
        if (i == yIntervalSeriesCollection.getSeriesCount()) {
            YIntervalSeries yIntervalSeries = new YIntervalSeries(nomeSerie);
            yIntervalSeries.setDescription(nomeSerie);
            yIntervalSeries.add(x, y, yMin, yMax);

            // The new series takes index equal to the previous series count. The style setters
            // below address series by this index.
            yIntervalSeriesCollection.addSeries(yIntervalSeries);
        }
    }

    /**
     * Define a largura de uma serie em específico
     *
     * @param String nomeSerie : Nome da serie para ser alterado a grossura
     * @param float grossura : Grossura da serie
     */
    public void setStrokeSerieLine(String nomeSerie, float grossura) {
        // Only series already created by addValor can be styled. An unknown name changes nothing,
        // and the stroke stays bound to the index.
        for (int i = 0; i < yIntervalSeriesCollection.getSeriesCount(); i++) {
            if (yIntervalSeriesCollection.getSeries(i).getDescription().equals(nomeSerie)) {
                // Round caps and joins smooth the line ends and corners at larger widths.
                renderer.setSeriesStroke(i, new BasicStroke(grossura, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                break;
            }
        }
    }

    /**
     * Define a cor de uma serie em específico
     *
     * @param String nomeSerie : Nome da serie para ser alterada a cor
     * @param Color cor : Cor a ser definida
     */
    public void setColorSerieLine(String nomeSerie, Color cor) {
        for (int i = 0; i < yIntervalSeriesCollection.getSeriesCount(); i++) {
            if (yIntervalSeriesCollection.getSeries(i).getDescription().equals(nomeSerie)) {
                renderer.setSeriesPaint(i, cor);
                break;
            }
        }
    }

    /**
     * Define a cor da sombra de derivação de uma série em específico
     *
     * @param String nomeSerie : Nome da serie para ser alterada a cor da sombra
     * @param Color cor : Cor a ser definida
     */
    public void setColorSerieSombra(String nomeSerie, Color cor) {
        for (int i = 0; i < yIntervalSeriesCollection.getSeriesCount(); i++) {
            if (yIntervalSeriesCollection.getSeries(i).getDescription().equals(nomeSerie)) {
                // The fill paint colours the shaded interval band, separately from the line paint.
                renderer.setSeriesFillPaint(i, cor);
                break;
            }
        }
    }

    public void clear() {
        yIntervalSeriesCollection.removeAllSeries();
    }

    /**
     * Getters & Setters
     *
     */
    public DeviationRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(DeviationRenderer renderer) {
        this.renderer = renderer;
        xyPlot.setRenderer(renderer);
    }

    public YIntervalSeriesCollection getYIntervalSeriesCollection() {
        return yIntervalSeriesCollection;
    }

    public void setYIntervalSeriesCollection(YIntervalSeriesCollection intervalSeriesCollection) {
        this.yIntervalSeriesCollection = intervalSeriesCollection;
        xyPlot.setDataset(intervalSeriesCollection);
    }

}
