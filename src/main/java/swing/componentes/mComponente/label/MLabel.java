/*
 * Extends JLabel with rotation around the component centre, optional text anti-aliasing and
 * optional automatic sizing. Each change to text, icon, font, auto-size or rotation goes through
 * definirTamanho, which either fits the size to the content or gives a still-empty label a default
 * 100×20.
 */
package swing.componentes.mComponente.label;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

import swing.componentes.mComponente.MComponente;

public class MLabel extends JLabel implements MComponente
{
    private static final long serialVersionUID = 1L;

    /**
     * Angle in degrees, applied at paint time.
     */
    private double rotacao     = 0.0D;
    private boolean autoSize   = false;
    private boolean antiAlias  = true;
    
    public MLabel()
    {
        super();
        
        // Left transparent so only the text and icon are drawn over the parent.
        this.setOpaque(false);
    }  
    
    public MLabel(String text)
    {
        super();
                
        this.setText(text);
        
        this.setOpaque(false);
    }
    
    public MLabel(Icon image)
    {
        super();
                
        this.setIcon(image);
        
        this.setOpaque(false);
    }
    
    public MLabel(String text, Icon icon)
    {
        super();
                
        this.setText(text);    
        this.setIcon(icon);
        // Centres the text horizontally over the icon.
        this.setHorizontalTextPosition(JLabel.CENTER);
        
        this.setOpaque(false);
    }  
    
    public void setTamanho(int largura, int altura)
    {
        this.setSize(largura, altura);
    }
    
    public void setPosicao(int pX, int pY)
    {
        this.setLocation(pX, pY);
    }
    
    public void setLimites(int pX, int pY, int largura, int altura)
    {
        this.setBounds(pX, pY, largura, altura);
    }
    
    public void setHabilitado(boolean valor)
    {
        this.setEnabled(valor);        
    }
    
    public void setIcon(Icon image)
    {
        super.setIcon(image);
        
        // Content changed, so the auto-size is worked out again.
        this.definirTamanho();
    }

    public void setText(String text)
    {
        super.setText(text);
        
        this.definirTamanho();
    }
    
    public void setFont(Font fonte)
    {
        super.setFont(fonte);
        
        this.definirTamanho();
    }
    
    public void paintComponent(Graphics grafico)
    {   
        Graphics2D sGrafico = (Graphics2D) grafico;
        
        // Rotates around the centre, using integer halves of the size. The bounds do not rotate,
        // so content that leaves them is clipped.
        sGrafico.rotate(Math.toRadians(this.rotacao), this.getSize().width / 2, this.getSize().height / 2);
        
        if (this.antiAlias)
        {            
            sGrafico.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);                    
        }
        
        // The label draws into the already rotated and hinted graphics.
        super.paintComponent(sGrafico);
    }
    
    public void definirTamanho()
    {
        if (this.autoSize)
        {
            int largura = 0;
            int altura  = 0;
            
            if (this.getIcon() != null)
            {
                // When there is an icon, only its size counts and the text is ignored.
                largura = this.getIcon().getIconWidth();
                altura  = this.getIcon().getIconHeight();
            }
            else
            {
                FontMetrics metricas = this.getFontMetrics(this.getFont());
                
                // Null text measures as empty.
                largura = this.getText() == null ? 0 : metricas.stringWidth(this.getText());
                altura  = metricas.getHeight();
            }
            
            // For 0, 180 or -180 degrees, the natural width × height is kept. Any other angle,
            // such as 90 or 45, falls through to a square.
            if (rotacao % 180.0D == 0.0D)
            {
                this.setSize(largura, altura);
            }
            else
            {
                // Square side equals the width. For example, text 60 wide turned 90 degrees needs
                // 60 of height.
                this.setSize(largura, largura);
            }
        }
        else if (this.getWidth() == 0 && this.getHeight() == 0)
        {
            // Applies only while not auto-sizing and still 0×0, so a size set by the caller is
            // kept on later calls.
            this.setSize(100, 20);
        }
    }
    
    public boolean isAutoSize()
    {
        return autoSize;
    }

    public void setAutoSize(boolean autoSize)
    {
        this.autoSize = autoSize;
        
        this.definirTamanho();
    }

    public boolean isAntiAlias()
    {
        return antiAlias;
    }

    public void setAntiAlias(boolean antiAlias)
    {
        this.antiAlias = antiAlias;
        
        this.repaint();
    }

    public double getRotacao()
    {
        return rotacao;
    }

    public void setRotacao(double anguloRotacao)
    {
        this.rotacao = anguloRotacao;
                   
        // Resizes before repainting so the square or natural size matches the new angle.
        this.definirTamanho();
        
        this.repaint();
    }

}
