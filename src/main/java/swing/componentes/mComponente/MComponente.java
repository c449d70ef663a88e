/*
 * Contract for components that can be sized, positioned, given full bounds, and enabled or
 * disabled.
 */
package swing.componentes.mComponente;

public interface MComponente 
{
	public abstract void setTamanho(int largura, int altura);
	public abstract void setPosicao(int x, int y);
	public abstract void setLimites(int x, int y, int largura, int altura);		
	public abstract void setHabilitado(boolean valor);
}
