/*
 * Animates a planet on an elliptical orbit whose right focus is drawn as the Sun. setup computes
 * the ellipse once and stores the start time. Each draw frame turns elapsed time into a mean
 * anomaly and solves Kepler's equation through TrouveE, which writes the shared field E. It then
 * converts E to a distance and angle from the focus, redraws the orbit to wipe the last frame, and
 * draws the planet.
 */
import processing.core.PApplet;

public class Animation_Mercure extends PApplet {

//PROGRAMME ANIMATION MERCURE

//Paramètres de l’ellipse
float a, b, c, e, T, ep;
float M, E, r, s;

float X0, Y0;

float XP, YP;
float t, t0;

public void setup()
{
  a = 116 ;  //Demi-grand axe en pixels
  e = 0.206f ;  //Excentricité de l’orbite de Mercure
  T = 88 ;  //Période

  c = a * e ;   //Demi-distance centre-foyer
  b = sqrt(a*a - c*c) ;  //Demi-petit axe
  ep = sqrt((1+e)/(1-e)) ;   //Facteur de la formule r(s)
  X0 = 400;        //Coordonnées du foyer = centre du Soleil en pixels
  Y0 = 300; 

  background(255);
  orbite() ;

  fill(100,100,255);



  t0 = millis() ;    //Heure de départ  t = 0 dans le programme
} //fin du setup




//===========================Tracé de l’orbite elliptique =================
public void orbite()
{
  fill(255);
  noStroke();
  rect(0,0,width,height);
  noFill();
  stroke(0);
  // The centre sits c pixels left of the focus X0, so with a = 116 and e = 0.206 it is about 23.9
  // pixels left of the Sun.
  ellipse(X0 - c, Y0, 2*a, 2*b) ;

 
 
  fill(255,255,150);
  ellipse(X0, Y0, 20,20);
} //fin de orbite




//============Programme principal du mouvement sur l’orbite elliptique
public void draw()
{
  t = millis() - t0;

  M = 0.115f * t / T ; //Anomalie moyenne à l’époque t


  // The result comes back only through the field E, so this call must precede r and s.
  TrouveE(M,e) ;  //Résolution de l’équation de Kepler par la méthode
  //des itérations successives en partant de E = M


  r = a * (1.0f - e * cos(E)) ;
  // atan stays within (-π/2, π/2), so s stays within (-π, π).
  s   = 2.0f * atan(ep * tan(E/2.0f)) ;
  XP = X0 + r * cos(s) ;
  YP = Y0 - r * sin(s) ;   //y axe orienté vers le bas

  //effacer la position précédente
    orbite() ;

  //tracer la nouvelle position
    stroke(0);
    fill(100,100,255);
  ellipse(XP, YP, 10,10) ;
} // fin du programme principal



//=============Résolution de l'équation de Kepler par la méthode
//des itérations successives en partant de E = M
  public void TrouveE(float M, float e)
{
  E = M; //Valeur de départ
  // Six fixed-point passes; because e < 1 each pass shrinks the error.
  for (int i = 0; i <6 ; i++) E = M + e*sin(E);
} //fin de la résolution de l'équation de Kepler

  public void settings() {  size(800, 600); }


    static public void main(String[] passedArgs) {
     String[] appletArgs = new String[] { "--present", "--window-color=#666666", "--stop-color=#cccccc", "Animation_Mercure" };
     if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
