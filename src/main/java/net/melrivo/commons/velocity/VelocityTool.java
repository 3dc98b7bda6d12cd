package net.melrivo.commons.velocity;

/**
 * velocity用共通ツール
 * 
 */
public class VelocityTool
{
}
