<?xml version="1.0" encoding="UTF-8"?>
<root>
	<container>mp4</container>
	<acodec>aac</acodec>
	<akbps>128</akbps>
	<samplefreq>44100</samplefreq>
	<achannels>2</achannels>
	<volume></volume>
	<vcodec>libx264</vcodec>
	<vkbps>1500</vkbps>
	<vfps>25</vfps>
	<vsize>480</vsize>
	<hsize>640</hsize>
	<vtag></vtag>
	<extraparams></extraparams>
</root>
